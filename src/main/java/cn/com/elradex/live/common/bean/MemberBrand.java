/*
 * Member display data with a relation tag; Gson maps the JSON values "guardian" and "sweetheart"
 * onto Relation through @SerializedName.
 */
package cn.com.elradex.live.common.bean;

import com.google.gson.annotations.SerializedName;
import com.daltavia.core.common.bean.BaseBean;
import app.util.StringUtils;

public class MemberBrand extends BaseBean {
    public String member_id;
    public String nickname;
    public String svga_name;
    public String avatar;
    public String name;
    public boolean guardian_angel;
    public Relation source;
    private String decorate;

    /**
     * Returns an empty string whenever StringUtils.isEmpty flags decorate, otherwise decorate
     * itself.
     */
    public String getDecorate() {
        return StringUtils.isEmpty(decorate) ? "" : decorate;
    }

    public enum Relation {
        @SerializedName("guardian")
        GUARDIAN,
        @SerializedName("sweetheart")
        SWEETHEART;

        Relation() {

        }
    }
}
