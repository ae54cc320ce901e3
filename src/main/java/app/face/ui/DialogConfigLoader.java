/*
 * Loads a custom UI configuration from JSON (supplied as text, a file path or an asset name),
 * validates its face and guide sections, and keeps the parsed face and guide settings in two
 * static fields that the rest of the class reads. The icon getters take a base64 image or a path
 * from those settings and decode it through loadIconBitmap. The dialog lookups map a result code
 * to a DialogStyle from the same settings, and applyDialogStyle pushes that style onto an overlay.
 * loadCustomUIConfig or resetConfigs should run before the readers, since they replace the shared
 * settings.
 */
package app.face.ui;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dtf.face.config.CustomUIConfig;
import com.dtf.face.config.FaceConfig;
import com.dtf.face.config.GuideConfig;
import com.dtf.face.log.RecordService;
import com.dtf.face.ui.overlay.CommAlertOverlay;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.face.core.VerifySession;

/**
 * All members are static, so every caller in the process shares the same faceConfig and
 * guideConfig.
 */
public class DialogConfigLoader {
    /**
     * Replaced wholesale by loadCustomUIConfig and resetConfigs; read by the face icon getters and
     * getDialogConfig.
     */
    public static FaceConfig faceConfig = new FaceConfig();
    public static GuideConfig guideConfig = new GuideConfig();

    /**
     * A color equal to 1, the DialogStyle default, means "not set", so the overlay keeps its own
     * color. The shadow alpha has no such marker and is always applied.
     */
    public static void applyDialogStyle(CommAlertOverlay commAlertOverlay, DialogStyle dialogStyle) {
        if (1 != dialogStyle.titleColor) {
            commAlertOverlay.setTitleColor(dialogStyle.titleColor);
        }
        if (1 != dialogStyle.msgColor) {
            commAlertOverlay.setMsgColor(dialogStyle.msgColor);
        }
        if (1 != dialogStyle.confirmColor) {
            commAlertOverlay.setConfirmColor(dialogStyle.confirmColor);
        }
        if (1 != dialogStyle.cancelColor) {
            commAlertOverlay.setCancelColor(dialogStyle.cancelColor);
        }
        commAlertOverlay.setBackgroundShadowAlpha(dialogStyle.backgroundShadowAlpha);
    }

    /**
     * Accepts only a numeric string in the closed range 0 to 1: "0.5" passes, "1.2" fails the
     * range test, and "abc" throws and falls through to the failure path. On failure the key and a
     * fixed message are appended to invalidKey.
     */
    public static boolean checkAlphaValue(JSONObject obj, String key, StringBuilder invalidKey) {
        try {
            double v = Double.parseDouble(obj.getString(key));
            if (v >= 0 && v <= 1) {
                return true;
            }
        } catch (Throwable t) {
        }
        invalidKey.append(key);
        invalidKey.append("非法.\n");
        return false;
    }

    /**
     * Only the data-URI prefix is checked, case-sensitively, for jpeg, jpg or png; the payload is
     * not decoded here. Empty, missing or other prefixes are reported into invalidKey.
     */
    public static boolean checkBase64Image(JSONObject obj, String key, StringBuilder invalidKey) {
        try {
            String base64 = obj.getString(key);
            if (!TextUtils.isEmpty(base64)) {
                if (base64.startsWith("data:image/jpeg;base64,")) {
                    return true;
                } else if (base64.startsWith("data:image/jpg;base64,")) {
                    return true;
                } else if (base64.startsWith("data:image/png;base64,")) {
                    return true;
                }
            }
        } catch (Throwable t) {
        }
        invalidKey.append(key);
        invalidKey.append("图片base64格式不支持.\n");
        return false;
    }

    /**
     * Color.parseColor accepts forms such as #RRGGBB, #AARRGGBB or a named color and throws
     * otherwise; that exception becomes a false result plus a report entry.
     */
    public static boolean checkColorValue(JSONObject obj, String key, StringBuilder invalidKey) {
        try {
            Color.parseColor(obj.getString(key));
            return true;
        } catch (Throwable t) {
        }
        invalidKey.append(key);
        invalidKey.append("非法.\n");
        return false;
    }

    /**
     * Returns null when the text is not valid base64 or the bytes are not a decodable image,
     * because decodeByteArray yields null and decode errors are swallowed.
     */
    public static Bitmap decodeBase64Bitmap(String base64) {
        Bitmap bitmap = null;
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Throwable t) {
        }
        return bitmap;
    }

    /**
     * Base64 data wins over the path; the path is only tried when the base64 is empty or fails to
     * decode.
     */
    public static Bitmap getExitIconBitmap() {
        String base64 = faceConfig.getExitIconBase64();
        String assertName = faceConfig.getExitIconPath();
        return loadIconBitmap(base64, assertName);
    }

    public static Bitmap getNoticeIconBitmap() {
        String base64 = faceConfig.getNoticeIconBase64();
        String assertName = faceConfig.getNoticeIconPath();
        return loadIconBitmap(base64, assertName);
    }

    /**
     * A data-URI prefix is dropped by keeping the text after the first comma, so
     * "data:image/png;base64,XYZ" decodes "XYZ"; text without a comma is decoded whole.
     */
    public static Bitmap loadIconBitmap(String base64, String assetName) {
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(base64)) {
            String[] segs = base64.split(",");
            if (segs.length > 1) {
                base64 = segs[1];
            }
            bitmap = decodeBase64Bitmap(base64);
        }
        // The fallback treats assetName first as a filesystem path and, if no such file exists, as
        // an asset name in the session context's assets. Any I/O error leaves the result null.
        if (null == bitmap && !TextUtils.isEmpty(assetName)) {
            try {
                File f = new File(assetName);
                InputStream input = null;
                if (f.exists()) {
                    input = new FileInputStream(f);
                } else {
                    AssetManager assetManager = VerifySession.getInstance().getContext().getAssets();
                    input = assetManager.open(assetName);
                }
                try {
                    bitmap = BitmapFactory.decodeStream(input);
                } finally {
                    // Closing in finally releases the stream even when decoding throws.
                    input.close();
                }
            } catch (Exception ex) {
            }
        }
        return bitmap;
    }

    public static Bitmap getSubmitLoadingIconBitmap() {
        String base64 = faceConfig.getSubmitLoadingIconBase64();
        String assertName = faceConfig.getSubmitLoadingIconPath();
        return loadIconBitmap(base64, assertName);
    }

    public static Bitmap getTitleBackBitmap() {
        String base64 = guideConfig.getTitleBackBase64();
        String assertName = guideConfig.getTitleBackPath();
        return loadIconBitmap(base64, assertName);
    }

    public static Bitmap getTitleCloseBitmap() {
        String base64 = guideConfig.getTitleCloseBase64();
        String assertName = guideConfig.getTitleClosePath();
        return loadIconBitmap(base64, assertName);
    }

    /**
     * Restores default face and guide settings so later icon and dialog lookups stop using a
     * previously loaded configuration.
     */
    public static void resetConfigs() {
        guideConfig = new GuideConfig();
        faceConfig = new FaceConfig();
    }

    /**
     * 加载配置文件
     */
    public static CustomUIConfig loadCustomUIConfig(int type, String file) {
        // Type 2 reads an asset, type 1 reads a file path, type 0 treats file as the JSON text
        // itself, and any other type returns at once with an error message.
        CustomUIConfig retConfig = new CustomUIConfig();
        StringBuilder strBuilder = new StringBuilder();
        JSONObject jsonConfig = new JSONObject();
        try {
            String strConfig = file;
            if (2 == type) {
                AssetManager assetManager = VerifySession.getInstance().getContext().getAssets();
                InputStream input = assetManager.open(file);
                if (null == input) {
                    retConfig.setErrMsg("文件不存在");
                    return retConfig;
                }
                strConfig = StreamUtil.readString(input);
            } else if (1 == type) {
                InputStream input = new FileInputStream(file);
                strConfig = StreamUtil.readString(input);
            } else if (0 == type) {
                // the argument already holds the JSON text
            } else {
                retConfig.setErrMsg("参数类型非法");
                return retConfig;
            }
            // A parse failure returns with valid set to false; a read failure caught below returns
            // with only the message set.
            try {
                jsonConfig = JSON.parseObject(strConfig);
            } catch (Throwable exception) {
                retConfig.setErrMsg(RecordService.getStackTraceString(exception));
                retConfig.setValid(false);
                return retConfig;
            }
        } catch (Throwable ex) {
            retConfig.setErrMsg(RecordService.getStackTraceString(ex));
            return retConfig;
        }
        try {
            // Reached when parsing produced no object; the result is marked invalid and the report
            // is returned as the message.
            if (null == jsonConfig) {
                strBuilder.append("格式非法.");
                retConfig.setValid(false);
            } else {
                // From here on the returned config is the parsed one, and the shared faceConfig
                // and guideConfig are replaced before validation runs, so invalid values still
                // reach them.
                CustomUIConfig tmpConfig = JSON.toJavaObject(jsonConfig, CustomUIConfig.class);
                retConfig = tmpConfig;
                faceConfig = tmpConfig.getFaceConfig();
                guideConfig = tmpConfig.getGuideConfig();

                JSONObject faceJson = jsonConfig.getJSONObject("faceConfig");
                if (null != faceJson) {
                    // Declared field names of FaceConfig, read by reflection, are the list of keys
                    // accepted in the faceConfig section; other keys are reported as unmatched.
                    Field[] fields = FaceConfig.class.getDeclaredFields();
                    List<String> fieldStrs = new ArrayList<String>();
                    for (Field field : fields) {
                        fieldStrs.add(field.getName());
                    }
                    Set<String> fieldKeys = faceJson.keySet();
                    for (String key : fieldKeys) {
                        if (!fieldStrs.contains(key)) {
                            strBuilder.append(key + "没有匹配.\n");
                        }
                        // A key is validated by substring, so a key containing both "Color" and
                        // "Alpha" gets both checks. Invalid face keys are only reported, not
                        // removed.
                        if (key.contains("Color")) {
                            checkColorValue(faceJson, key, strBuilder);
                        }
                        if (key.contains("Alpha")) {
                            checkAlphaValue(faceJson, key, strBuilder);
                        }
                        if (key.contains("Base64")) {
                            checkBase64Image(faceJson, key, strBuilder);
                        }
                    }
                }
                // Guide keys are not matched against field names; only color and alpha failures
                // are collected for removal, while bad base64 is reported but kept.
                List<String> invalidFields = new ArrayList<String>();
                JSONObject guideJson = jsonConfig.getJSONObject("guideConfig");
                if (null != guideJson) {
                    Set<String> fieldKeys = guideJson.keySet();
                    for (String key : fieldKeys) {
                        if (key.contains("Color")) {
                            if (!checkColorValue(guideJson, key, strBuilder)) {
                                invalidFields.add(key);
                            }
                        }
                        if (key.contains("Alpha")) {
                            if (!checkAlphaValue(guideJson, key, strBuilder)) {
                                invalidFields.add(key);
                            }
                        }
                        if (key.contains("Base64")) {
                            checkBase64Image(guideJson, key, strBuilder);
                        }
                    }
                    // Removal happens after the loop because removing from the map while iterating
                    // its key set would break the iteration.
                    for (String field : invalidFields) {
                        guideJson.remove(field);
                    }
                    // Only the cleaned guide section, without invalid color or alpha keys, is
                    // passed on as extra session parameters.
                    VerifySession.getInstance().addExtraParams(guideJson);
                }
            }
        } catch (Throwable ex) {
            // An unexpected error during validation is appended to the report and recorded. If
            // recording itself fails, that error alone becomes the message and the report is
            // discarded.
            try {
                strBuilder.append(RecordService.getStackTraceString(ex));
                RecordService.getInstance().recordException(ex);
            } catch (Throwable recordEx) {
                retConfig.setErrMsg(RecordService.getStackTraceString(recordEx));
                return retConfig;
            }
        }
        try {
            // The message is the accumulated report, so an empty string means every checked key
            // passed.
            retConfig.setErrMsg(strBuilder.toString());
        } catch (Throwable ex) {
            retConfig.setErrMsg(RecordService.getStackTraceString(ex));
        }
        return retConfig;
    }

    /**
     * resultCode must be non-null because the first comparison is called on it. Codes outside the
     * listed groups keep a default DialogStyle, so applyDialogStyle leaves every color unchanged.
     */
    public static DialogStyle getDialogConfig(Context context, String resultCode, int displayWidth, int displayHeight) {
        DialogStyle dialogConfig = new DialogStyle();
        if (resultCode.equalsIgnoreCase("Z1046")) {
            dialogConfig = faceConfig.getDialogInterruptConfig(context, displayWidth, displayHeight);
        } else if ("Z1008".equalsIgnoreCase(resultCode)) {
            dialogConfig = faceConfig.getDialogExitConfig(context, displayWidth, displayHeight);
        } else if (resultCode.equalsIgnoreCase("Z1025")
                || resultCode.equalsIgnoreCase("Z1028")
                || resultCode.equalsIgnoreCase("Z1026")
                || resultCode.equalsIgnoreCase("Z1027")
                || resultCode.equalsIgnoreCase("Z1011")
                || resultCode.equalsIgnoreCase("Z1012")) {
            dialogConfig = faceConfig.getDialogNetworkFailedConfig(context, displayWidth);
        } else if (resultCode.equalsIgnoreCase("Z1001")
                || resultCode.equalsIgnoreCase("Z1013")
                || resultCode.equalsIgnoreCase("Z1023")) {
            dialogConfig = faceConfig.getDialogSDKErrConfig(context, displayWidth);
        } else if (resultCode.equalsIgnoreCase("Z1020")
                || resultCode.equalsIgnoreCase("Z1021")) {
            dialogConfig = faceConfig.getDialogCamOpenFailedConfig(context, displayWidth);
        } else if (resultCode.equalsIgnoreCase("Z1004")
                || resultCode.equalsIgnoreCase("Z1003")
                || resultCode.equalsIgnoreCase("Z1002")
                || resultCode.equalsIgnoreCase("Z1018")) {
            dialogConfig = faceConfig.getDialogArchSysFailedConfig(context, displayWidth);
        } else if (resultCode.equalsIgnoreCase("Z1005")) {
            dialogConfig = faceConfig.getDialogTimeOutConfig(context, displayWidth);
        } else if (resultCode.equalsIgnoreCase("Z1006")) {
            dialogConfig = faceConfig.getDialogTooManyRetriesConfig(context, displayWidth);
        }
        // Applied after the lookup for every code, so the configured shadow alpha replaces
        // whatever the chosen style carried, including the 0.25 default.
        dialogConfig.backgroundShadowAlpha = (float) faceConfig.getDialogBgAlpha();
        return dialogConfig;
    }

    /**
     * Same code-to-style mapping as getDialogConfig but drawn from the guide settings and with its
     * own code groups. The shadow alpha is not overridden here, and displayHeight is used only for
     * the exit dialog.
     */
    public static DialogStyle getGuideDialogConfig(Context context, String resultCode, int displayWidth, int displayHeight) {
        DialogStyle dialogConfig = new DialogStyle();
        GuideConfig guideConfig = DialogConfigLoader.guideConfig;
        if (resultCode.equalsIgnoreCase("Z1030") || resultCode.equalsIgnoreCase("Z1019")) {
            dialogConfig = guideConfig.getDialogPermissionFailedConfig(context, displayWidth);
        } else if (resultCode.equalsIgnoreCase("Z1025")
                || resultCode.equalsIgnoreCase("Z1011")
                || resultCode.equalsIgnoreCase("Z1012")
                || resultCode.equalsIgnoreCase("Z1028")
                || resultCode.equalsIgnoreCase("Z1040")) {
            dialogConfig = guideConfig.getDialogNetworkFailedConfig(context, displayWidth);
        } else if (resultCode.equalsIgnoreCase("Z1002")
                || resultCode.equalsIgnoreCase("Z1021")
                || resultCode.equalsIgnoreCase("Z1018")
                || resultCode.equalsIgnoreCase("Z1004")
                || resultCode.equalsIgnoreCase("Z1003")
        ) {
            dialogConfig = guideConfig.getDialogSupportFailedConfig(context, displayWidth);
        } else if (resultCode.equalsIgnoreCase("Z1008")) {
            dialogConfig = guideConfig.getDialogExitConfig(context, displayWidth, displayHeight);
        }
        return dialogConfig;
    }

    /**
     * Plain holder read by applyDialogStyle; the value 1 in a color field marks it as unset.
     */
    public static class DialogStyle {
        public int titleColor = 1;
        public int msgColor = 1;
        public int confirmColor = 1;
        public int cancelColor = 1;
        public float backgroundShadowAlpha = 0.25f;
    }
}
