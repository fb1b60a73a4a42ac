package com.mg.kode.kodebrowser.utils;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.regex.Pattern;

public class StringUtils {

    /** The address of the empty page a new tab shows (the quick-launch screen). */
    private static final String EMPTY_PAGE_URL = "about:home";
    private static final String BLANK_PAGE_URL = "about:blank";

    /**
     * Receives the href of a link tapped in text set by setTextViewHTML.
     */
    public interface OnLinkClickListener {
        void onLinkClick(String url);
    }

    /**
     * Upper-cases the first letter: "youtube" gives "Youtube".
     */
    public static String capitalizeWord(String word) {
        if (TextUtils.isEmpty(word)) {
            return word;
        }
        return word.substring(0, 1).toUpperCase() + word.substring(1);
    }

    /**
     * A regular expression matching the second-level domain of url as a whole word, e.g. the URL
     * "https://m.example.com/x" gives a pattern that finds "example" in "example.com|other.org".
     * A URL without a host gives a pattern that matches nothing.
     */
    public static String getWordPatternFromSecondLevelDomain(String url) {
        String host = UriUtils.getHostFromUrl(url);
        if (host == null) {
            return "(?!)";
        }
        String[] labels = host.split("\\.");
        String secondLevel = labels.length > 1 ? labels[labels.length - 2] : labels[0];
        return "\\b" + Pattern.quote(secondLevel) + "\\b";
    }

    public static boolean isEmptyPageTitle(String title) {
        return TextUtils.isEmpty(title) || isEmptyPageUrl(title);
    }

    public static boolean isEmptyPageUrl(String url) {
        return TextUtils.isEmpty(url) || EMPTY_PAGE_URL.equals(url) || BLANK_PAGE_URL.equals(url);
    }

    /**
     * Shows html in textView with its links clickable: a tap hands the link's href to listener
     * instead of opening it.
     */
    public static void setTextViewHTML(TextView textView, String html, OnLinkClickListener listener) {
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(html));
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    listener.onLinkClick(span.getURL());
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
