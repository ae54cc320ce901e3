// Stand-in for the root mapper that the data binding compiler generates into the app: starts from
// the app module's mapper, whose dependencies name every other module's mapper. The cn modules'
// mappers (the video room's among them), the member profile, edit and visitors modules', the square's and
// the 1:1 call's and the interest-ball room's (screens the program's routes and dialogs open) are not among those dependencies, so they
// are named here too; one the program does not hold is skipped.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper("com.cydanix.DataBinderMapperImpl");
        addMapper("cn.com.elradex.DataBinderMapperImpl");
        addMapper("cn.com.elradex.account.banned.DataBinderMapperImpl");
        addMapper("cn.com.elradex.live.businiss.DataBinderMapperImpl");
        addMapper("cn.com.elradex.mine.setting.DataBinderMapperImpl");
        addMapper("cn.com.elradex.msg.api.DataBinderMapperImpl");
        addMapper("com.cydanix.member.info.DataBinderMapperImpl");
        addMapper("com.cydanix.member.edit.DataBinderMapperImpl");
        addMapper("com.cydanix.member.visitors.DataBinderMapperImpl");
        addMapper("com.briderix.square_peoplesearch.DataBinderMapperImpl");
        addMapper("com.brimenia.live_api.DataBinderMapperImpl");
        addMapper("cn.com.bririrel.DataBinderMapperImpl");
    }
}
