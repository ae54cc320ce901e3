/*
 * Shows a nickname editor that strips disallowed characters as the user types, keeps the current
 * text in nickname, and passes it to action on confirm only if it has at least two characters.
 * initViews sets the dialog's position, size ratio and corner radius. initData wires the two
 * buttons and attaches the text watcher. It then seeds the field with the starting nickname and
 * asks for the soft keyboard. The watcher is attached before the field is seeded, so the seeded
 * text is also filtered and counted.
 */
package cn.com.elradex.mine.editInfo.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import cn.com.elradex.mine.editInfo.R
import com.daltavia.core.uikit.dialog.BaseDialog
import app.common3.ToastUtils as ToastUtil
import app.util.StringUtils
import java.util.regex.Pattern

class SetNickNameDialog(private val mContext: Context, nickname: String, var action: (String)->Unit) : BaseDialog(mContext) {
    /**
     * afterTextChanged overwrites this after every edit, so the confirm button reads the filtered
     * field content rather than the constructor value.
     */
    var nickname:String = nickname
    override fun getLayoutId(): Int = R.layout.mine_set_nickname_dialog_layout

    override fun initData() {
        findViewById<TextView>(R.id.tv_cancel)!!.setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_confirm)!!.setOnClickListener {
            // Empty text shows a prompt toast. One character, e.g. "a", shows the two-character
            // toast. "ab" dismisses the dialog and then calls action("ab").
            if (!StringUtils.isEmpty(nickname)) {
                if (nickname.length < 2) {
                    ToastUtil.show("昵称至少两个字！")
                }else {
                    dismiss()
                    action(nickname)
                }
            }else {
                ToastUtil.show("请输入昵称")
            }
        }

        findViewById<EditText>(R.id.et_nickname)!!.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text=findViewById<EditText>(R.id.et_nickname)!!.text.toString()
                val filterNick = filterNickname(text)
                // The setText below re-enters this watcher. On that pass the text already equals
                // its filtered form, so the replacement stops after one round. Example: typing
                // "ab!" becomes "ab" with the cursor at 2.
                if(text != filterNick) {
                    findViewById<EditText>(R.id.et_nickname)!!.setText(filterNick)
                    // The filter already removes spaces, so trim leaves the length unchanged and
                    // the cursor goes to the end of the text.
                    findViewById<EditText>(R.id.et_nickname)!!.setSelection(filterNick.trim().length)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                nickname = s.toString()
                // The counter shows the current length against 10, e.g. "ab" shows 2/10.
                findViewById<TextView>(R.id.tv_length)!!.text="${s.toString().length}/10"
            }
        })

        // Seeding through setText runs the watcher, so a starting nickname with disallowed
        // characters is cleaned and the counter is filled in.
        findViewById<EditText>(R.id.et_nickname)!!.setText(nickname)
        findViewById<EditText>(R.id.et_nickname)!!.setSelection(nickname.length)
        findViewById<EditText>(R.id.et_nickname)!!.requestFocus()
        // The keyboard is requested 200 ms later on the field's message queue. The as? cast gives
        // null and skips the call if the service is not an InputMethodManager.
        findViewById<EditText>(R.id.et_nickname)!!.postDelayed({
            (mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.
                    showSoftInput(findViewById<EditText>(R.id.et_nickname), 0)
        }, 200L)
    }

    override fun initViews() {
        setPosition(1)
        setSizeRatio(1.0, 0.0)
        setCornerRadius(16.0f)
    }

    // 正则过滤掉非中英文和数字的其他字符
    fun filterNickname(str: String): String {
        // Keeps only ASCII letters, digits and characters in U+4E00 to U+9FA5, e.g. "张 a_1"
        // becomes "张a1". The pattern is compiled again on each call.
        return Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5]").matcher(str).replaceAll("")
    }
}
