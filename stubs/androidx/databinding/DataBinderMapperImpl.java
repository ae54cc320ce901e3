// Stand-in for the root mapper that the data binding compiler generates into the app: starts from
// the app module's mapper, whose dependencies name every other module's mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper("com.cydanix.DataBinderMapperImpl");
    }
}
