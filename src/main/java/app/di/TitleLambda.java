/*
 * Draws a title text when enabled, taking the text from the toolbar config and passing the stored
 * content callback into the text call. invoke first checks the low two bits of the change word. If
 * they equal 2 and composer.getSkipping() is true, it skips to the group end and draws nothing;
 * for example, a word of 6 gives 2 and may skip, while 7 gives 3 and draws.
 */
package app.di;

import androidx.compose.runtime.Composer;
import app.theme.TextStyles;
import app.toolbar.ToolbarConfig;
import com.google.android.gms.internal.measurement.D1_2;
import com.telvilor.coreui.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitleLambda implements Function2 {
   public final boolean enabled;
   public final ToolbarConfig text;
   public final Function0 content;

   public TitleLambda(boolean enabled, ToolbarConfig text, Function0 content) {
      this.enabled = enabled;
      this.text = text;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer $composer = (Composer)composerArg;
      if ((((Number)changedArg).intValue() & 3) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else if (this.enabled) {
         String it = this.text.title;
         // The group opened here must be closed by the matching endReplaceableGroup before the
         // text call. The fallback lookup runs inside it, so both title paths sit in the same
         // group.
         $composer.startReplaceableGroup(295106857);
         // Falls back to the app name when the config has no title.
         String title = it == null ? com.facebook.appevents.m_2.Y(R.string.app_name, $composer) : it;
         $composer.endReplaceableGroup();
         // Only the title, TextStyles.bodyMedium and content are supplied; the other slots get
         // null, and the last two ints are fixed constants.
         D1_2.D(
            title,
            TextStyles.bodyMedium,
            null,
            null,
            null,
            this.content,
            null,
            $composer,
            384,
            3064
         );
      }

      return Unit.INSTANCE;
   }
}
