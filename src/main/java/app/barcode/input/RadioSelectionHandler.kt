/*
 * Reconfigures one form's input field whenever the checked radio button changes, setting its hint,
 * input type and validation rule. caseIndex picks which form class and binding target is cast to,
 * and checkedId picks the mode within that form. Each branch calls addValidatedField with isReset
 * true, so the form's rule list is replaced by one entry for this field: the default non-blank
 * pattern for id and username modes, or Patterns.WEB_URL for link modes. The class is itself a
 * function of (RadioGroup, Int), the shape of a checked-change callback.
 */
package app.barcode.input

import android.text.InputType
import android.util.Patterns
import android.widget.RadioGroup
import app.binding.FacebookFormBinding
import app.binding.InstagramFormBinding
import app.binding.PayPalFormBinding
import app.binding.YoutubeFormBinding
import com.solvilor.qr.codescanner.barreader.qrgenerator.R

/**
 * Radio-button selection callback for the link form fragments; [caseIndex] tells which
 * form [target] is, and the checked button decides how its input field is set up.
 */
class RadioSelectionHandler(
    private val caseIndex: Int,
    private val target: Any
) : (RadioGroup, Int) -> Unit {

    /**
     * group is never read; only checkedId is compared with the chosen form's button ids. An id
     * that matches no branch changes nothing, so the previous hint, input type and rule stay in
     * place.
     */
    override fun invoke(group: RadioGroup, checkedId: Int) {
        // Values 0 to 3 select Facebook, Instagram, PayPal and Twitter handling, and any other
        // value is treated as YouTube. A target of the wrong class throws ClassCastException at
        // the cast.
        when (caseIndex) {
            0 -> {
                val form = target as FacebookForm
                // form.binding is nullable, so this cast throws if the handler runs before
                // onCreateView has set it.
                val input = (form.binding as FacebookFormBinding).tilFbId
                if (checkedId == R.id.rb_fb_id) {
                    input.hint = form.getString(R.string.enter_facebook_id)
                    input.inputType = InputType.TYPE_CLASS_TEXT
                    // Username mode uses a plain text keyboard and the default rule, so only blank
                    // input fails isValid.
                    form.addValidatedField(input, isReset = true)
                } else if (checkedId == R.id.rb_fb_url) {
                    input.hint = form.getString(R.string.facebook_profile_url)
                    input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
                    // URL mode uses a URI keyboard and the Patterns.WEB_URL regex, which must
                    // match the whole text. The reset drops the earlier username rule.
                    form.addValidatedField(input, Patterns.WEB_URL.pattern(), true)
                }
            }
            1 -> {
                val form = target as InstagramForm
                val input = (form.binding as InstagramFormBinding).tilInstaLink
                if (checkedId == R.id.rb_insta_username) {
                    input.hint = form.getString(R.string.enter_instagram_username)
                    input.inputType = InputType.TYPE_CLASS_TEXT
                    form.addValidatedField(input, isReset = true)
                } else if (checkedId == R.id.rb_insta_url) {
                    input.hint = form.getString(R.string.type_url)
                    input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
                    // The hint set above is overwritten two lines later, so the field ends up
                    // showing enter_url.
                    form.addValidatedField(input, Patterns.WEB_URL.pattern(), true)
                    (form.binding as InstagramFormBinding).tilInstaLink.hint = form.getString(R.string.enter_url)
                }
            }
            2 -> {
                val form = target as PayPalFormFragment
                val input = (form.binding as PayPalFormBinding).linkInput
                if (checkedId == R.id.rb_me_user_name) {
                    input.hint = form.getString(R.string.paypal_me_username)
                    input.inputType = InputType.TYPE_CLASS_TEXT
                    // Besides the field, the PayPal form also retitles titleView to match the
                    // mode; the hint is set twice to the same string.
                    form.addValidatedField(input, isReset = true)
                    (form.binding as PayPalFormBinding).titleView.text = form.getString(R.string.paypal_username)
                    (form.binding as PayPalFormBinding).linkInput.hint = form.getString(R.string.paypal_me_username)
                } else if (checkedId == R.id.rb_me_link) {
                    input.hint = form.getString(R.string.paypal_me_link)
                    input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
                    form.addValidatedField(input, Patterns.WEB_URL.pattern(), true)
                    (form.binding as PayPalFormBinding).titleView.text = form.getString(R.string.paypal_link)
                    (form.binding as PayPalFormBinding).linkInput.hint = form.getString(R.string.paypal_me_link)
                }
            }
            3 -> {
                val form = target as TwitterFormFragment
                // This branch reads the binding as InstagramFormBinding and compares against the
                // Instagram button ids, so the Twitter form must use that binding type.
                val input = (form.binding as InstagramFormBinding).tilInstaLink
                if (checkedId == R.id.rb_insta_username) {
                    input.hint = form.getString(R.string.enter_instagram_username)
                    input.inputType = InputType.TYPE_CLASS_TEXT
                    form.addValidatedField(input, isReset = true)
                } else if (checkedId == R.id.rb_insta_url) {
                    input.hint = form.getString(R.string.type_url)
                    input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
                    form.addValidatedField(input, Patterns.WEB_URL.pattern(), true)
                    (form.binding as InstagramFormBinding).tilInstaLink.hint = form.getString(R.string.enter_url)
                }
            }
            else -> {
                // Three modes: video id and channel id take the default rule, and the URL mode
                // takes WEB_URL.
                val form = target as YoutubeForm
                val input = (form.binding as YoutubeFormBinding).tilYoutubeId
                if (checkedId == R.id.rb_youtube_video_id) {
                    input.hint = form.getString(R.string.enter_youtube_video_id)
                    input.inputType = InputType.TYPE_CLASS_TEXT
                    // The hint ends up as enter_video_id, because the next line replaces
                    // enter_youtube_video_id.
                    form.addValidatedField(input, isReset = true)
                    (form.binding as YoutubeFormBinding).tilYoutubeId.hint = form.getString(R.string.enter_video_id)
                } else if (checkedId == R.id.rb_youtube_url) {
                    input.hint = form.getString(R.string.enter_youtube_url)
                    input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
                    form.addValidatedField(input, Patterns.WEB_URL.pattern(), true)
                    (form.binding as YoutubeFormBinding).tilYoutubeId.hint = form.getString(R.string.enter_youtube_url)
                } else if (checkedId == R.id.rb_youtube_channel_id) {
                    input.hint = form.getString(R.string.enter_youtube_channel_id)
                    input.inputType = InputType.TYPE_CLASS_TEXT
                    form.addValidatedField(input, isReset = true)
                    (form.binding as YoutubeFormBinding).tilYoutubeId.hint = form.getString(R.string.enter_channel_id)
                }
            }
        }
    }
}
