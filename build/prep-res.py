#!/usr/bin/env python3
"""Make one unpacked AAR's res/ linkable by Debian's aapt 10 (API 29, -I framework-res.apk).

Called by build/android-res.sh once for all newly unpacked AARs:  prep-res.py <aar-dir>...
Rewrites files in <aar-dir>/res in place and prints one line per kind of rewrite it made.
Each rewrite answers one aapt error (quoted in the comments):

 1. <macro name="m">v</macro> (aapt2, material >= 1.9) is dropped and every @macro/m in the AAR's
    res is replaced by v (macros may name macros: resolved to a fixed point).
      aapt: "Found tag macro where item is expected"
 2. <dimen name="d">30%</dimen> -> <item name="d" type="dimen" format="fraction">30%</item>
      aapt: "Fraction types not allowed (at 'm3_fab_corner_size' with value '30%')"
 3. android:lStar (API 31 attribute, core >= 1.7):
      - <attr name="android:lStar"/> inside a <declare-styleable> is dropped
          aapt: "In <declare-styleable> ColorStateListItem, unable to find attribute android:lStar"
      - android:lStar="x" on a color state list <item> becomes app:lStar="x" (core's own attr that
        ColorStateListInflaterCompat reads when android:lStar is absent; same meaning)
          aapt: "No resource identifier found for attribute 'lStar' in package 'android'"
 4. folders qualified -v30 and up (values-v31, values-v34, color-v31 ...) are removed: they use API 31+
    framework resources (@android:color/system_accent1_600 ...) that framework-res.apk (API 29) lacks.
      aapt: "Resource is not public. / No resource found that matches the given name
             (at 'android:color' with value '@android:color/system_neutral1_600')"
    A resource that only such a folder defined is kept as a stub in res/values/zz-api30-stubs.xml so that
    the library's R field still exists (colors: the base-folder fallback is transparent black).
The library R classes are written later from R.txt (android-res.sh), so styleable entries dropped here
(ColorStateListItem_android_lStar) still get their index and the framework id (0x01010647) there.
"""
import os, re, sys, shutil
from collections import Counter

def prep(aar):
    res = os.path.join(aar, 'res')
    if not os.path.isdir(res):
        return
    done = Counter()

    def read(p):
        with open(p, encoding='utf-8') as f:
            return f.read()

    def write(p, s):
        with open(p, 'w', encoding='utf-8') as f:
            f.write(s)

    def api_of(folder):
        m = re.search(r'-v(\d+)(?:-|$)', folder)
        return int(m.group(1)) if m else 0

    # ---- 4. drop API 30+ folders, remember what only they define -----------------------------------
    def names_in(folder):
        """(type, name) pairs a res folder defines."""
        out = set()
        base = folder.split('-')[0]
        p = os.path.join(res, folder)
        for fn in os.listdir(p):
            fp = os.path.join(p, fn)
            if base == 'values':
                s = read(fp)
                for tag, name in re.findall(r'<(\w[\w-]*)\s[^>]*?name="([^"]+)"', s):
                    if tag == 'item':
                        continue  # handled below
                    t = {'string-array': 'array', 'integer-array': 'array', 'declare-styleable': 'styleable'}.get(tag, tag)
                    if t in ('attr', 'enum', 'flag', 'styleable'):
                        continue
                    out.add((t, name))
                for m in re.finditer(r'<item\s([^>]*)>', s):
                    a = dict(re.findall(r'(\w+)="([^"]*)"', m.group(1)))
                    if 'type' in a and 'name' in a:
                        out.add((a['type'], a['name']))
            else:
                out.add((base, fn.split('.')[0]))
        return out

    folders = sorted(os.listdir(res))
    low, high = set(), {}
    for f in folders:
        if api_of(f) >= 30:
            high[f] = names_in(f)
        else:
            low |= names_in(f)
    stubs = {}
    for f, names in high.items():
        for t, n in names - low:
            stubs[(t, n)] = f
        shutil.rmtree(os.path.join(res, f))
        done['dropped folder ' + f] += 1
    if stubs:
        lines = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
        for (t, n), f in sorted(stubs.items()):
            if t == 'color':
                lines.append(f'    <color name="{n}">#00000000</color>  <!-- only in {f} -->')
            elif t == 'dimen':
                lines.append(f'    <dimen name="{n}">0dp</dimen>  <!-- only in {f} -->')
            elif t == 'bool':
                lines.append(f'    <bool name="{n}">false</bool>  <!-- only in {f} -->')
            elif t == 'integer':
                lines.append(f'    <integer name="{n}">0</integer>  <!-- only in {f} -->')
            elif t == 'string':
                lines.append(f'    <string name="{n}"></string>  <!-- only in {f} -->')
            elif t == 'style':
                lines.append(f'    <style name="{n}"/>  <!-- only in {f} -->')
            else:
                lines.append(f'    <item type="{t}" name="{n}">@null</item>  <!-- only in {f} -->')
            done['stub for API 30+ only ' + t] += 1
        lines.append('</resources>')
        os.makedirs(os.path.join(res, 'values'), exist_ok=True)
        write(os.path.join(res, 'values', 'zz-api30-stubs.xml'), '\n'.join(lines) + '\n')

    # ---- 1. macros ---------------------------------------------------------------------------------
    macro_re = re.compile(r'[ \t]*<macro\s+name="([^"]+)"\s*>(.*?)</macro>[ \t]*\n?', re.S)
    macros = {}
    files = []
    for root, _, fns in os.walk(res):
        for fn in fns:
            if fn.endswith('.xml'):
                files.append(os.path.join(root, fn))
    for fp in files:
        if '/values' in fp:
            s = read(fp)
            if '<macro' in s:
                found = macro_re.findall(s)
                for n, v in found:
                    macros[n] = v.strip()
                write(fp, macro_re.sub('', s))
                done['macro definitions removed'] += len(found)
    if macros:
        for _ in range(10):  # macros naming macros
            changed = False
            for n, v in macros.items():
                m = re.fullmatch(r'@macro/([\w.]+)', v)
                if m and m.group(1) in macros:
                    macros[n] = macros[m.group(1)]; changed = True
            if not changed:
                break
        ref = re.compile(r'@macro/([\w.]+)')
        for fp in files:
            s = read(fp)
            if '@macro/' in s:
                s2, k = ref.subn(lambda m: macros[m.group(1)], s)
                write(fp, s2)
                done['@macro references expanded'] += k

    # ---- 2. % dimens, 3. android:lStar -------------------------------------------------------------
    pct = re.compile(r'<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*</dimen>')
    unitless = re.compile(r'<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+)\s*</dimen>')  # aapt: Integer types not allowed
    styl_lstar = re.compile(r'[ \t]*<attr\s+name="android:lStar"\s*/>[ \t]*\n?')
    for fp in files:
        s = read(fp)
        orig = s
        if '/values' in fp:
            s, k = pct.subn(r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
            done['% dimens -> fraction items'] += k
            s, k = unitless.subn(r'<item name="\1" type="dimen" format="float">\2</item>', s)
            done['unitless dimens -> float items'] += k
            s, k = styl_lstar.subn('', s)
            done['android:lStar dropped from declare-styleable'] += k
        if 'android:lStar=' in s:
            k = s.count('android:lStar=')
            s = s.replace('android:lStar=', 'app:lStar=')
            if 'xmlns:app=' not in s:  # declare the app namespace on the root element
                s = re.sub(r'<([A-Za-z][\w:.-]*)(?=[\s/>])', r'<\1 xmlns:app="http://schemas.android.com/apk/res-auto"', s, count=1)
            done['android:lStar="x" -> app:lStar="x"'] += k
        if s != orig:
            write(fp, s)

    for what, k in sorted(done.items()):
        if k:
            print(f'prep-res: {os.path.basename(aar)}: {what}: {k}')


for a in sys.argv[1:]:
    prep(a)
