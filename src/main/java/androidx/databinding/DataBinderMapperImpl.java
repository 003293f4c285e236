/*
 * Feeds the app's own mapper into the merged mapper that DataBindingUtil consults when it binds a
 * layout.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads, as the data-binding generator writes it: the app's own,
 * which brings the core's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.brivinor.location.DataBinderMapperImpl());
    }
}
