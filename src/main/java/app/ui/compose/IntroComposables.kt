/*
 * Builds an onboarding intro overlay in Compose: a horizontal pager whose pages each pair an image
 * with a title and an HTML-formatted body, plus a dot indicator, a skip button and back/next
 * controls. The `page` argument picks the content set: 4 shows a single update page, and any other
 * value, null included, shows four intro pages. The page count, indicator count, image map and
 * text map each switch on that value separately, so they must be changed together. showIntroScreen
 * wraps showIntroPage in AnimatedVisibility, which hosts showIntroFooter; the footer owns the
 * PagerState and a LazyListState that it shares with showIntroIndicator. onClose fires from the
 * skip button, shown only when page is null, or from the next button on the last page.
 */
@file:JvmName("IntroComposables")

package app.ui.compose

import android.graphics.Typeface
import android.text.Html
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.telvilor.coreui.R
import com.quanoria.android.apps.webcam.coredesignsystem.component.GradientButton
import kotlinx.coroutines.launch
import lifecycle.OnLifecycleEvent
import theme.GradientEnd
import theme.GradientStart

/**
 * Renders the title and body for one pager index; page 4 maps only idx 0, other page values map
 * idx 0 to 3, and any index outside those falls through to resource id 0.
 */
@Composable
fun showIntroText(
    page: Int?,
    idx: Int,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Title
        val titleRes = when (page) {
            4 -> when (idx) {
                0 -> R.string.update_4_1_title
                else -> 0
            }
            else -> when (idx) {
                // The title numbering does not follow idx: idx 2 shows intro_title_5 and idx 3
                // shows intro_title_7, while the body strings below run 1 to 4.
                0 -> R.string.intro_title_1
                1 -> R.string.intro_title_2
                2 -> R.string.intro_title_5
                3 -> R.string.intro_title_7
                else -> 0
            }
        }
        Text(
            text = stringResource(titleRes),
            color = Color.Black,
            fontWeight = FontWeight.Black,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge
        )

        // Content
        val contentRes = when (page) {
            4 -> when (idx) {
                0 -> R.string.update_4_1_content
                else -> 0
            }
            else -> when (idx) {
                0 -> R.string.intro_content_1
                1 -> R.string.intro_content_2
                2 -> R.string.intro_content_3
                3 -> R.string.intro_content_4
                else -> 0
            }
        }
        // The body string is treated as HTML markup rather than plain text.
        val rawHtml = stringResource(contentRes)

        // Compose Text cannot draw an android Spanned, so the parsed text is appended to an empty
        // builder and each supported span is copied as a SpanStyle over the same offsets; the
        // offsets line up because the builder's text is exactly spanned.toString().
        val annotated = buildAnnotatedString {
            val spanned = Html.fromHtml(rawHtml, Html.FROM_HTML_MODE_COMPACT)
            append(spanned.toString())
            val spans = spanned.getSpans(0, spanned.length, Any::class.java)
            spans.forEach { span ->
                val start = spanned.getSpanStart(span)
                val end = spanned.getSpanEnd(span)
                // Only StyleSpan, UnderlineSpan and ForegroundColorSpan are converted; any other
                // span type is dropped and its text stays unstyled, and a StyleSpan with a style
                // other than the three listed adds nothing.
                when (span) {
                    is StyleSpan -> when (span.style) {
                        Typeface.BOLD -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                        Typeface.ITALIC -> addStyle(SpanStyle(fontStyle  = FontStyle.Italic), start, end)
                        Typeface.BOLD_ITALIC -> addStyle(
                            SpanStyle(fontWeight = FontWeight.Bold, fontStyle  = FontStyle.Italic),
                            start, end
                        )
                    }
                    is UnderlineSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
                    is ForegroundColorSpan -> addStyle(SpanStyle(color = Color(span.foregroundColor)), start, end)
                }
            }
        }

        Text(
            text  = annotated,
            color = Color.Black,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

/**
 * Holds the pager and indicator state and drives navigation; both the pager pages and the button
 * row read pagerState.currentPage, so each page change recomposes them.
 */
@Composable
fun showIntroFooter(
    page: Int?,
    onClose: () -> Unit,
    modifier: Modifier = Modifier
) {
    val scope = rememberCoroutineScope()
    // Page 4 gets one page and every other value gets four; this must match the indicator count
    // passed further down and the index maps in showIntroText and showIntroImage.
    val pagerState = rememberPagerState(pageCount = {
        when (page) {
            4 -> 1
            else -> 4
        }
    })
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val indicatorScrollState = rememberLazyListState()

        // Keyed on currentPage, so the effect restarts on every page change and cancels a scroll
        // that is still running; it scrolls the LazyRow so the current dot is in view.
        LaunchedEffect(pagerState.currentPage) {
            // Whenever currentPage changes, keep its indicator in view
            indicatorScrollState.animateScrollToItem(pagerState.currentPage)
        }
        // pages, indicator and skip button
        Box(modifier = Modifier.weight(1f)) {
            // Each page splits its height equally between image and text through the two
            // weight(1f) modifiers.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize()
            ) { index ->
                Column(modifier = Modifier.fillMaxSize()) {
                    showIntroImage(page = page, idx = index, modifier = Modifier.weight(1f))
                    showIntroText(page = page, idx = index, modifier = Modifier.weight(1f))
                }
            }
            // Declared after the pager inside the same Box, so the dots are drawn over the pages,
            // centred.
            showIntroIndicator(
                pagerState = pagerState,
                count = if (page != 4) 4 else 1,
                indicatorScrollState = indicatorScrollState,
                modifier = Modifier.align(Alignment.Center)
            )
            // Skip appears only when page is null; for page 4 or any other value the user leaves
            // only through the last page's button.
            if (page == null) {
                OutlinedButton(
                    onClick = onClose,
                    modifier = Modifier.align(Alignment.TopEnd),
                    colors = ButtonDefaults.outlinedButtonColors()
                ) {
                    Text(text = stringResource(R.string.skip_intro))
                }
            }
        }
        // back and next buttons
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Back is hidden on the first page, so currentPage - 1 never goes below 0.
            if (pagerState.currentPage != 0) {
                OutlinedButton(
                    onClick = {
                        scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
                    },
                    colors = ButtonDefaults.outlinedButtonColors()
                ){
                    Text("")
                }
            }
            Spacer(modifier = Modifier.weight(1f))
            // Example: with four pages, currentPage 3 gives isLast and the get_started label; with
            // page 4 there is one page, so the first page is already last and shows get_started
            // with no back button.
            val isLast = pagerState.currentPage == pagerState.pageCount - 1
            val nextText = stringResource(if (isLast) R.string.get_started else R.string.next)
            // An infinite x end offset makes Compose stretch the gradient across the full width of
            // the drawn area, left to right.
            val brush = Brush.linearGradient(
                colors = listOf(GradientStart, GradientEnd),
                start = Offset(0f, 0f),
                end   = Offset(Float.POSITIVE_INFINITY, 0f)
            )
            GradientButton(
                text = nextText,
                brush = brush,
                onClick = {
                    if (pagerState.currentPage == pagerState.pageCount - 1) {
                        onClose()
                    } else {
                        // animateScrollToPage suspends, so it runs in the composition's coroutine
                        // scope, which is cancelled if the footer leaves composition.
                        scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                    }
                }
            )
        }
    }
}

/**
 * Chooses the drawable for a page with the same page and idx mapping as the text; for the intro
 * set, idx 0 shows intro2 and idx 1 shows intro1.
 */
@Composable
fun showIntroImage(
    page: Int?,
    idx: Int,
    modifier: Modifier = Modifier
) {
    // wrap the image in a Row so we can center it
    Row(
        modifier = modifier
            .fillMaxSize(),
        horizontalArrangement = Arrangement.Center
    ) {
        val resId = when (page) {
            4 -> when (idx) {
                0 -> R.drawable.tutorial_1
                else -> 0
            }
            else -> when (idx) {
                0 -> com.quanoria.barometer.featureintro.R.drawable.intro2
                1 -> com.quanoria.barometer.featureintro.R.drawable.intro1
                2 -> com.quanoria.barometer.featureintro.R.drawable.intro3
                3 -> com.quanoria.barometer.featureintro.R.drawable.intro4
                else -> 0
            }
        }
        // statusBarsPadding keeps the image below the status bar, and Fit scales it to the
        // available height while keeping its aspect ratio; a null contentDescription marks it as
        // decorative.
        Image(
            painter = painterResource(resId),
            contentDescription = null,
            modifier = Modifier
                .statusBarsPadding()
                .fillMaxHeight(),
            contentScale = ContentScale.Fit
        )
    }
}


/**
 * Full intro screen composable.
 * @param visible Controls visibility of the intro overlay.
 * @param onClose Callback to request closing the intro (button press).
 * @param viewModel Injected IntroViewModel.
 * @param modifier Modifier for the root container.
 */
@Composable
fun showIntroScreen(
    visible: Boolean,
    page: Int?,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: IntroViewModel = hiltViewModel()
) {
    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current

    // Animate visibility:
    AnimatedVisibility(visible = visible) {
        // When visible turns false, the content animates out and leaves composition, taking the
        // footer's pager state with it, so showing it again starts at the first page.
        showIntroPage(page, onClose, modifier)
    }

    OnLifecycleEvent { _, _ ->
        lifecycleOwner.lifecycle
    }
}

@Composable
fun showIntroPage(
    page: Int?,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes on this outer box, which paints white behind the whole intro.
    Box(
        modifier = modifier
            .background(Color.White, RectangleShape)
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            showIntroFooter(page = page, modifier = Modifier, onClose = onClose)
        }
    }
}

@Composable
fun showIntroIndicator(
    pagerState: PagerState,
    count: Int,
    indicatorScrollState: LazyListState,
    modifier: Modifier
) {
    // The fixed 122dp width fits four 16dp dots without scrolling, so the animated scroll in the
    // footer only matters if count grows past what fits.
    LazyRow(
        modifier = modifier
            .height(50.dp)
            .width(122.dp),
        state = indicatorScrollState,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // one dot per page, the current one highlighted
        items(count) { index ->
            val selected = pagerState.currentPage == index
            // Each dot is 8dp inside 4dp padding, 16dp in all; the selected one uses the primary
            // colour and the rest outlineVariant.
            Box(
                modifier = Modifier
                    .padding(4.dp)
                    .size(8.dp)
                    .background(
                        if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant,
                        CircleShape
                    )
            )
        }
    }
}
