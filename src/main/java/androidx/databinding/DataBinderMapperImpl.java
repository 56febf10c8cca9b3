package androidx.databinding;

/**
 * The mapper DataBindingUtil loads. A data-binding build would generate it; here it registers the
 * app's hand-written mapper, which adds the library mappers itself.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lorvavio.android.vaib.DataBinderMapperImpl());
  }
}
