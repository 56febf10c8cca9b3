#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources:  android-res.sh <basedir> <build-dir> [left-out files]
# Expects maven-dependency-plugin:copy-dependencies to have copied every AAR (repository layout) into
#   <build-dir>/aar/main  (compile+runtime scope)   and   <build-dir>/aar/test  (test scope only),
# and maven-antrun-plugin to have written <build-dir>/jetifier.classpath. Needs: bash, unzip, java, aapt.
# Does:
#  0. unpack each AAR once (jetify pre-AndroidX ones; make aapt2-era values XML readable by aapt v1)
#  1. unzip classes.jar and libs/*.jar of every AAR into target/classes (main) or target/test-classes (test)
#  2. aapt: link app res + every AAR's res against framework-res.apk (API 29) into target/resources.ap_,
#     R.java for the app package, and an R.java per AAR package built from that AAR's R.txt
#  3. write com/android/tools/test_config.properties into target/test-classes (Robolectric reads it)
#  4. lay out target/app-src: src/main/java and stubs/android as links, less the left-out files
set -euo pipefail
BASE=$(cd "$1" && pwd)
T=$(cd "$2" && pwd)
LEFT_OUT=${3:-}
AAR=$T/aar
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PKG=${APP_PKG:-com.vaib.ai}

command -v python3 >/dev/null || { echo "python3 not found" >&2; exit 1; }
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install -y android-framework-res" >&2; exit 1; }

# ---- 0. unpack the AAR files that dependency:copy-dependencies put into aar/main and aar/test -----
# Each X.aar is unpacked into the folder X/ once (X/.stamp holds size and mtime of the X.aar it came from);
# a folder whose .aar is gone (version changed) is removed. The pom deletes the .aar copies in
# initialize, so they always mirror the current dependency list.
# Pre-AndroidX libraries (classes that use android.support.* types they do not contain themselves) are
# rewritten to androidx.* with Google's Jetifier first (build/Jetify.java), as Gradle's Jetifier would.
needs_jetifier() {  # $1 = classes.jar
  local refs defs
  refs=$(unzip -p "$1" '*.class' 2>/dev/null | grep -a -o 'android/support/[A-Za-z0-9_/$]*' | sort -u)
  [ -n "$refs" ] || return 1
  defs=$(unzip -Z1 "$1" 'android/support/*' 2>/dev/null | sed -n 's/\.class$//p' | sort -u)
  [ -n "$(comm -23 <(echo "$refs") <(echo "$defs"))" ]
}
unpack_aar() {  # $1 = .aar, $2 = folder
  rm -rf "$2"; mkdir -p "$2"; unzip -qo "$1" -d "$2"; rm -rf "$2/jni"
  # aapt (v1) cannot read two things aapt2-era AARs write in res/values*/*.xml:
  #  <id name="x"/>                         -> <item type="id" name="x"/>
  #  <attr format="dimension" name="android:x"/> inside a declare-styleable -> drop the format
  if [ -d "$2/res" ]; then
    find "$2/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
      -e '/<attr [^>]*name="android:/ s# format="[^"]*"##' {} +
  fi
}
PREP_STAMP=$(stat -c '%Y' "$BASE/build/prep-res.py")
find "$AAR" -name .stamp | while read -r s; do d=$(dirname "$s"); [ -f "$d.aar" ] || rm -rf "$d"; done
JETIFY=()
PREP=()      # "folder<TAB>stamp" of each AAR unpacked in this run: prep-res.py, then .stamp
while read -r f; do
  d=${f%.aar}
  stamp="$(stat -c '%s %Y' "$f") $PREP_STAMP"
  [ -f "$d/.stamp" ] && [ "$(cat "$d/.stamp")" = "$stamp" ] && continue
  unpack_aar "$f" "$d"
  if [ -f "$d/classes.jar" ] && needs_jetifier "$d/classes.jar"; then
    JETIFY+=("$f" "$T/jetified/$(basename "$f")")
  else
    PREP+=("$d"$'\t'"$stamp")
  fi
done < <(find "$AAR" -name '*.aar' | sort)
if [ ${#JETIFY[@]} -gt 0 ]; then
  echo "android-res: jetifying $((${#JETIFY[@]} / 2)) AARs: $(for ((i = 0; i < ${#JETIFY[@]}; i += 2)); do printf '%s ' "$(basename "${JETIFY[i]}")"; done)"
  mkdir -p "$T/jetified"
  java -cp "$(cat "$T/jetifier.classpath")" "$BASE/build/Jetify.java" "${JETIFY[@]}"
  for ((i = 0; i < ${#JETIFY[@]}; i += 2)); do
    d=${JETIFY[i]%.aar}
    unpack_aar "${JETIFY[i+1]}" "$d"
    PREP+=("$d"$'\t'"$(stat -c '%s %Y' "${JETIFY[i]}") $PREP_STAMP")
  done
fi
# API 30+ things aapt 10 (API 29) cannot link: <macro>, % dimens, android:lStar, -v30+ folders
# (build/prep-res.py, one python3 run for all AARs unpacked now; the .stamp is written only after it)
if [ ${#PREP[@]} -gt 0 ]; then
  python3 "$BASE/build/prep-res.py" "${PREP[@]%%$'\t'*}"
  for p in "${PREP[@]}"; do echo "${p#*$'\t'}" > "${p%%$'\t'*}/.stamp"; done
fi

# ---- 1. classes -------------------------------------------------------------------------------
mkdir -p "$T/classes" "$T/test-classes"
for scope in main test; do
  [ -d "$AAR/$scope" ] || continue
  dest=$T/classes; [ "$scope" = test ] && dest=$T/test-classes
  find "$AAR/$scope" \( -name classes.jar -o -path '*/libs/*.jar' \) | sort | while read -r j; do
    # each AAR's kotlin_module file must survive: check for name clashes
    for m in $(unzip -Z1 "$j" 'META-INF/*.kotlin_module' 2>/dev/null || true); do
      if [ -f "$dest/$m" ] && ! unzip -p "$j" "$m" | cmp -s - "$dest/$m"; then
        echo "WARNING: $m of $j clashes with one already unpacked" >&2
      fi
    done
    unzip -qo "$j" -d "$dest"
  done
  rm -f "$dest/META-INF/MANIFEST.MF" "$dest"/META-INF/*.SF "$dest"/META-INF/*.RSA "$dest"/META-INF/*.DSA "$dest/module-info.class"
done

# ---- 2. aapt ----------------------------------------------------------------------------------
RES_ARGS=()
ASSETS=$T/merged-assets
rm -rf "$ASSETS"; mkdir -p "$ASSETS"
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$ASSETS/"
while read -r mf; do
  d=$(dirname "$mf")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  if [ -d "$d/assets" ]; then cp -rn "$d/assets/." "$ASSETS/" ; fi
done < <(find "$AAR/main" -name AndroidManifest.xml | sort)

# aapt (v1) rejects forward references to ids (@id/x used before @+id/x in the same layout, as in
# material's layouts): declare every id the AARs' R.txt files list in one generated values file.
IDS=$T/generated-res/aar-ids
rm -rf "$IDS"; mkdir -p "$IDS/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  find "$AAR/main" -name R.txt -exec awk '$1=="int" && $2=="id" {print $3}' {} + | sort -u | sed 's#.*#    <item type="id" name="&"/>#'
  echo '</resources>'; } > "$IDS/values/ids.xml"
RES_ARGS+=(-S "$IDS")

# aapt (v1) knows no res/navigation: the graphs are linked as type "transition" (which the app has
# none of; public.xml pins the type id), and R's class takes the name navigation again below.
APP_RES=$T/app-res
rm -rf "$APP_RES"; mkdir -p "$APP_RES"
cp -rs "$BASE/src/main/res/." "$APP_RES/"
if [ -d "$APP_RES/navigation" ]; then
  mv "$APP_RES/navigation" "$APP_RES/transition"
  grep -rlE '@navigation/|type="navigation"' "$BASE/src/main/res" | while read -r f; do
    c=$APP_RES/${f#"$BASE/src/main/res/"}; c=${c/\/navigation\//\/transition\/}
    rm -f "$c"; sed -e 's#@navigation/#@transition/#g' -e 's#type="navigation"#type="transition"#g' "$f" > "$c"
  done
fi

GEN=$T/generated-sources/r
SYM=$T/aapt-symbols
rm -rf "$GEN" "$SYM"; mkdir -p "$GEN" "$SYM"
AAPT_CMD=(aapt package -f -m --auto-add-overlay
  -M "$BASE/src/main/AndroidManifest.xml"
  -I "$FW"
  -S "$APP_RES" "${RES_ARGS[@]}"
  -A "$ASSETS"
  -J "$GEN"
  --output-text-symbols "$SYM"
  -F "$T/resources.ap_")
printf '%q ' "${AAPT_CMD[@]}" > "$T/aapt-command.txt"; echo >> "$T/aapt-command.txt"
"${AAPT_CMD[@]}" || { echo "aapt failed; command line in $T/aapt-command.txt" >&2; exit 1; }
sed -i 's/public static final class transition /public static final class navigation /' "$GEN/${APP_PKG//.//}/R.java"

# Library R classes. aapt's --extra-packages would write the app's whole R (~2 MB of source) once per
# library package; instead write for each AAR package only the symbols its R.txt names, with the ids
# aapt assigned (as the Android Gradle plugin does).
declare -A PKG_RTXT=()
while read -r rtxt; do
  d=$(dirname "$rtxt")
  [ -s "$rtxt" ] || continue
  pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] || continue
  PKG_RTXT[$pkg]="${PKG_RTXT[$pkg]:-} $rtxt"
done < <(find "$AAR/main" -name R.txt | sort)
R_SPECS=()
for pkg in "${!PKG_RTXT[@]}"; do
  files=$(echo ${PKG_RTXT[$pkg]} | tr ' ' ,)
  R_SPECS+=("$pkg=$files")
done
python3 "$BASE/build/gen-lib-r.py" "$SYM/R.txt" "$GEN" "${R_SPECS[@]}"

# ---- 3. Robolectric's build-system integration file --------------------------------------------
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$ASSETS
android_custom_package=$APP_PKG
EOF
echo "android-res: R for $APP_PKG and ${#PKG_RTXT[@]} library packages; $((${#RES_ARGS[@]} / 2)) -S dirs besides the app's"

# ---- 4. the sources kotlinc and javac compile -------------------------------------------------
SRC=$T/app-src
rm -rf "$SRC"; mkdir -p "$SRC"
cp -rs "$BASE/src/main/java/." "$SRC/"
[ -d "$BASE/stubs/android" ] && cp -rs "$BASE/stubs/android/." "$SRC/"
n=0
set -f; LEFT=($LEFT_OUT); set +f
for f in "${LEFT[@]}"; do
  for g in "$SRC"/$f; do [ -e "$g" ] || [ -L "$g" ] || continue; rm -rf "$g"; n=$((n + 1)); done
done
echo "android-res: $n left-out paths not compiled"
