/*
 * Maps an integer code to a fixed Chinese display label, with a distinct label for each code from
 * 2 to 8.
 */
package emulator;

public class EmulatorNames {
    public static String getEmulatorName(int emu){
        String result;
        switch (emu){
            case 2:
                result = "网易MUMU";
                break;
            case 3:
                result = "夜神NOX";
                break;
            case 4:
                result = "雷电";
                break;
            case 5:
                result = "逍遥";
                break;
            case 6:
                result = "腾讯手游助手";
                break;
            case 7:
                result = "天天";
                break;
            case 8:
                result = "蓝叠";
                break;
            // Any other code, including 0, 1, 9 and negatives, falls to this fallback label, so
            // the method never returns null.
            default:
                result = "未知";
                break;
        }
        return result;
    }
}
