package com.mg.kode.kodebrowser.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The URL, text and size conversions the browser, launch and files screens show or decide on.
 */
@RunWith(RobolectricTestRunner.class)
public class UrlStringsTest {

    @Test
    public void hostComesFromUrlsWithOrWithoutScheme() {
        assertEquals("m.youtube.com", UriUtils.getHostFromUrl("https://m.youtube.com/watch?v=1"));
        assertEquals("www.google.com", UriUtils.getHostFromUrl("www.google.com/search?q=a"));
        assertNull(UriUtils.getHostFromUrl(""));
        assertNull(UriUtils.getHostFromUrl(null));
    }

    /** BrowserFragment.showLegalNotice searches the blacklist with this pattern. */
    @Test
    public void legalNoticePatternMatchesTheSecondLevelDomainAsAWholeWord() {
        String blackList = "youtube.com|vimeo.com";
        assertTrue(find("https://m.youtube.com/watch", blackList));
        assertTrue(find("vimeo.com", blackList));
        assertFalse(find("https://tube.com/", blackList));
        assertFalse(find("https://www.youtubers.org/", blackList));
        assertFalse(find("about:home", blackList));
    }

    @Test
    public void emptyPageAndTitleAndCapitalizedQuickLaunchName() {
        assertTrue(StringUtils.isEmptyPageUrl("about:home"));
        assertTrue(StringUtils.isEmptyPageUrl(""));
        assertFalse(StringUtils.isEmptyPageUrl("https://example.com/"));
        assertTrue(StringUtils.isEmptyPageTitle(null));
        assertFalse(StringUtils.isEmptyPageTitle("Example"));
        assertEquals("Youtube", StringUtils.capitalizeWord("youtube"));
    }

    /** The files screen shows sizes; MainScreenViewModel warns below 100 whole megabytes free. */
    @Test
    public void storageSizesAndWholeMegabytes() {
        StorageHelper storage = new StorageHelper();
        assertEquals("512 B", storage.convertBytes(512));
        assertEquals("1.5 KB", storage.convertBytes(1536));
        assertEquals("2.0 GB", storage.convertBytes(2L * 1024 * 1024 * 1024));
        assertEquals(99, storage.convertToIntMb(100L * 1024 * 1024 - 1));
    }

    private static boolean find(String url, String blackList) {
        return Pattern.compile(StringUtils.getWordPatternFromSecondLevelDomain(url)).matcher(blackList).find();
    }
}
