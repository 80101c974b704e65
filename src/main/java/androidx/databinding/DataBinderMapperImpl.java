package androidx.databinding;

/**
 * Normally generated: DataBindingUtil instantiates this class and asks it for every binding. It
 * merges the app's mapper, which in turn lists the base adapters library's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.sysania.shotl.DataBinderMapperImpl());
  }
}
