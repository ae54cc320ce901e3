package im.zego.ktv.chorus.model.ktv;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Song names suggested for a search keyword. */
public class SearchTipsInfo {
    @SerializedName("tips")
    private List<String> tips;

    public List<String> getTips() {
        return tips;
    }
}
