/*
 * Shows a control inside the owner's container: an ImageButton when type is "image", otherwise a
 * text Button styled with a GradientDrawable. The constructor only copies text, image path and
 * style numbers from the params. run reads the owner's scale, creates and adds the view, and
 * handleEvent later updates fields and reapplies layout, background or image. Clicks are reported
 * back as a "click" message, and stop removes the view so later events change only fields.
 */
package app.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.json.JSONObject;

public class ViewElement extends NativeApi {
    public String text;
    public String type;
    public String color;
    public String backgroundColor;
    public String borderColor;
    public String imagePath;
    public int fontSize;
    public int borderWidth;
    public int borderRadius;
    public int left;
    public int top;
    public int width;
    public int height;

    /**
     * Copied from the owner in run; all style values are multiplied by it when applied, and later
     * changes to the owner's scale are not picked up.
     */
    public float scale;
    public Button button;
    public ImageButton imageButton;

    /**
     * Absent keys keep defaults: optString gives "" and optInt gives 0, and without a style object
     * every size and position stays 0 and every color stays null.
     */
    public ViewElement(JSONObject params) {
        type = params.optString("type");
        text = params.optString("text");
        imagePath = params.optString("image");
        JSONObject style = params.optJSONObject("style");
        if (style != null) {
            left = style.optInt("left");
            top = style.optInt("top");
            width = style.optInt("width");
            height = style.optInt("height");
            color = style.optString("color");
            backgroundColor = style.optString("backgroundColor");
            borderColor = style.optString("borderColor");
            borderWidth = style.optInt("borderWidth");
            borderRadius = style.optInt("borderRadius");
            String textAlign = style.optString("textAlign");
            fontSize = style.optInt("fontSize");
            int lineHeight = style.optInt("lineHeight");
        }
    }

    @Override
    public void run() {
        scale = owner.scale;
        ViewGroup container = owner.container;
        if (type.equals("image")) {
            imageButton = new ImageButton(owner.context);
            // Zero-size params are placeholders; applyLayout at the end of run replaces them with
            // scaled sizes once the view exists.
            imageButton.setLayoutParams(new FrameLayout.LayoutParams(0, 0));
            imageButton.setOnClickListener(v -> {
                sendMessage("click", null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            imageButton.setBackgroundColor(Color.TRANSPARENT);
            imageButton.setScaleType(ImageView.ScaleType.FIT_XY);
            loadImage();
            container.addView(imageButton);
        } else {
            button = new Button(owner.context);
            button.setLayoutParams(new FrameLayout.LayoutParams(0, 0));
            // Padding and every minimum size are cleared so the button can be exactly as small as
            // the style asks.
            button.setPadding(0, 0, 0, 0);
            button.setMinWidth(0);
            button.setMinHeight(0);
            button.setMinimumHeight(0);
            button.setMinimumWidth(0);
            button.setText(text);
            // applyBackground casts the background back to GradientDrawable, so this must be set
            // before that call.
            button.setBackground(new GradientDrawable());
            // The one-argument setTextSize uses scaled pixels, so fontSize is not multiplied by
            // scale.
            button.setTextSize(fontSize);
            button.setTextColor(parseColor(color));
            applyBackground();
            button.setOnClickListener(v -> {
                sendMessage("click", null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            container.addView(button);
        }
        applyLayout();
    }

    @Override
    public final boolean handleEvent(String name, JSONObject event) {
        switch (name) {
            case "prop":
                String prop = event.optString("prop");
                String value = event.optString("value");
                switch (prop) {
                    case "text":
                        text = value;
                        if (button != null) button.setText(text);
                        break;
                    // Only the image view shows a new image; for a text button the path is just
                    // stored.
                    case "image":
                        imagePath = value;
                        loadImage();
                        break;
                }
                break;
            case "style":
                prop = event.optString("prop");
                switch (prop) {
                    case "left":
                        left = event.optInt("value");
                        applyLayout();
                        break;
                    case "top":
                        top = event.optInt("value");
                        applyLayout();
                        break;
                    case "width":
                        width = event.optInt("value");
                        applyLayout();
                        break;
                    case "height":
                        height = event.optInt("value");
                        applyLayout();
                        break;
                    case "color":
                        color = event.optString("value");
                        if (button != null) button.setTextColor(parseColor(color));
                        break;
                    case "backgroundColor":
                        backgroundColor = event.optString("value");
                        applyBackground();
                        break;
                    case "borderColor":
                        borderColor = event.optString("value");
                        applyBackground();
                        break;
                    case "borderWidth":
                        borderWidth = event.optInt("value");
                        applyBackground();
                        break;
                    case "borderRadius":
                        borderRadius = event.optInt("value");
                        applyBackground();
                        break;
                    case "textAlign":
                        String textAlign = event.optString("value");
                        break;
                    case "fontSize":
                        fontSize = event.optInt("value");
                        if (button != null) button.setTextSize(fontSize);
                        break;
                    case "lineHeight":
                        int lineHeight = event.optInt("value");
                        break;
                }
                break;
            case "show":
                if (button != null) button.setVisibility(View.VISIBLE);
                if (imageButton != null) imageButton.setVisibility(View.VISIBLE);
                break;
            case "hide":
                // INVISIBLE keeps the view's space in the layout, unlike GONE.
                if (button != null) button.setVisibility(View.INVISIBLE);
                if (imageButton != null) imageButton.setVisibility(View.INVISIBLE);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public void stop() {
        // Views are removed and nulled, so later events still update fields but the null checks
        // skip all view calls.
        if (button != null) {
            owner.container.removeView(button);
            button = null;
        }
        if (imageButton != null) {
            owner.container.removeView(imageButton);
            imageButton = null;
        }
    }

    public final void applyLayout() {
        if (button != null) applyLayoutParams(button);
        if (imageButton != null) applyLayoutParams(imageButton);
    }

    /**
     * Style values are multiplied by scale and truncated toward zero: width 100 and left 3 at
     * scale 1.5 give a view 150 pixels wide with a 4 pixel left margin.
     */
    public final void applyLayoutParams(View view) {
        FrameLayout.LayoutParams layout = (FrameLayout.LayoutParams) view.getLayoutParams();
        layout.width = (int) (width * scale);
        layout.height = (int) (height * scale);
        layout.leftMargin = (int) (left * scale);
        layout.topMargin = (int) (top * scale);
        // Setting the params again makes the view request a new layout.
        view.setLayoutParams(layout);
    }

    public final void loadImage() {
        if (imageButton != null && imagePath != null && !imagePath.isEmpty()) {
            // decodeFile returns null for a file it cannot read or decode, which clears the shown
            // image.
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            imageButton.setImageBitmap(bitmap);
        }
    }

    public final void applyBackground() {
        if (button != null) {
            GradientDrawable gd = (GradientDrawable) button.getBackground();
            gd.setColor(parseColor(backgroundColor));
            // Radius and stroke width scale like layout values: borderRadius 8 and borderWidth 1
            // at scale 2.5 give a 20 pixel radius and a 2 pixel stroke.
            gd.setCornerRadius(borderRadius * scale);
            gd.setStroke((int) (borderWidth * scale), parseColor(borderColor));
            button.setBackground(gd);
        }
    }

    static final public class ViewElementFactory extends ApiFactory {
        @Override
        public NativeApi create(JSONObject params) {
            // Each request gets a new element built from its params; nothing is shown until run is
            // called.
            return new ViewElement(params);
        }
    }

    // Only "#RRGGBB" and "#AARRGGBB" are parsed; anything else falls back to black.
    public static int parseColor(String color) {
        // For example "#FF0000" and "#80FF0000" pass this check, while "red" or "" yields black.
        if (color != null && (color.length() == 7 || color.length() == 9) && color.charAt(0) == '#') {
            return Color.parseColor(color);
        } else {
            return Color.BLACK;
        }
    }
}
