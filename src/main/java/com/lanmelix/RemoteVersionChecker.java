/*
 * Keeps a locally held configuration in step with a remote copy, leaving content-specific parts to
 * subclasses through abstract hooks. initialize sets up persistence and the app identity source,
 * builds the request URL from the first configuration bundle, and queues a GET whose
 * FetchResponseHandler shares a latch with it. It then starts the network if needed and waits a
 * bounded time before returning resultCode, which the handler sets. getUrl also records
 * startVersion and endVersion, which the handler uses to decrypt the body, so getUrl must run
 * before the response arrives.
 */
package com.lanmelix;

import android.content.Context;

import com.lanmelix.core.Exceptions.ExceptionManager;
import com.lanmelix.core.log.ILogger;
import com.lanmelix.core.log.Logger;
import com.lanmelix.core.network.GetRequestWithByteArrayResponse;
import com.lanmelix.core.network.NetworkManager;
import com.lanmelix.core.storage.SecuredFilePersistence;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A class responsible for ensuring local configuration is up to date
 */
abstract class RemoteVersionChecker extends BaseReporter {
    protected static final ILogger logger = new Logger();

    /**
     * Result code of the last check, one of the TaskResult values
     */
    int resultCode = TaskResult.FAILURE;

    /**
     * Both stay at 1 unless getUrl finds a configuration bundle; FetchResponseHandler passes them
     * to CipherHelper.decrypt.
     */
    int startVersion = 1;
    int endVersion = 1;


    /**
     * Gives callbacks access to the context of the checker
     *
     * @param checker the checker whose context is needed
     * @return the checker's context
     */
    static Context contextOf(RemoteVersionChecker checker) {
        return checker.getContext();
    }

    /**
     * Stores the protocol version after a successful acquisition
     */
    void saveProtocolVersion() {
        // Stores getProtocolVersion under getVersionKey. FetchResponseHandler calls this on a 304
        // and on an accepted response, not on failure.
        getServices().getPreferences().commitString(getVersionKey(), getProtocolVersion());
        decodeString('\0', 52, 315).intern();
        getVersion();
        getProtocolVersion();
    }

    @Override
    protected final String getUrl() {

        String url = null;

        // Returns null when there is no source or the bundle list is null or empty; otherwise only
        // the first bundle's sub-bundle for getPlatformId is read.
        if (source != null) {
            List<ConfigBundle> bundles = source.getConfiguration().getBundles(decodeString('\0', 5, 31).intern());
            if (bundles != null) {
                if (bundles.size() > 0) {
                    ConfigBundle b = bundles.get(0).getBundle(getPlatformId());
                    // Setting the versions here is a side effect the response handler depends on.
                    this.startVersion = b.getInteger(decodeString('\0', 2, 36).intern());
                    decodeString('\0', 28, 38).intern();
                    String.valueOf(this.startVersion);
                    this.endVersion = b.getInteger(decodeString('\u8ad0', 3, 66).intern());
                    decodeString('\u4dfd', 27, 69).intern();
                    String.valueOf(this.endVersion);
                    String domain = b.getString(decodeString('\0', 3, 96).intern());
                    String path = b.getString(decodeString('\u7dd7', 4, 99).intern());
                    // For example domain d, protocol version 2 and path p give d/2/p.
                    url = domain + '/' + getProtocolVersion() + '/' + path;
                }
            }
        }
        return url;
    }

    @Override
    protected final int initialize() {
        try {
            // Persistence and source are created only on the first call and reused afterwards.
            if (persistence == null && getFilePath() != null) {
                persistence = new SecuredFilePersistence<>(getFilePath(), getSecret());
            }
            if (source == null) {
                source = AppIdentity.getInstance(getContext());
            }
            decodeString('\ua7d7', 33, 103).intern();
            getVersion();
            // Reset before each fetch so a timeout or rejected response reports FAILURE; in the
            // shown code only the handler sets SUCCESS.
            resultCode = TaskResult.FAILURE;

            CountDownLatch latch = new CountDownLatch(1);

            decodeString('\0', 42, 136).intern();
            getVersion();
            // getUrl runs here, before the request is queued, so startVersion and endVersion are
            // ready when the handler decrypts.
            GetRequestWithByteArrayResponse getRequest = new GetRequestWithByteArrayResponse(getUrl(), new FetchResponseHandler(this, latch), false);

            // Add headers
            String version = getServices().getPreferences().getString(getHeaderKey(), null);

            // Only a header value stored by an earlier response is sent back; the first request
            // goes without it.
            if (version != null) {
                getRequest.addRequestHeader(version, decodeString('\0', 17, 178).intern());
            }

            decodeString('\u61da', 45, 195).intern();
            getVersion();

            // The network instance is kept in the inherited field and created from getNetworkKey
            // only when absent; if it is still null, nothing is queued and FAILURE is returned.
            if (network == null)
                network = NetworkManager.createInstance(getNetworkKey());

            // Starting is awaited for at most 10 seconds; on timeout the request is queued anyway.
            if (network != null && !network.isStarted()) {
                CountDownLatch startLatch = new CountDownLatch(1);
                network.start(getContext(), new LatchReleaseCallback(this, startLatch));
                // Wait with a limit
                startLatch.await(10, TimeUnit.SECONDS);
            }

            if (network != null) {
                network.addToRequestQueue(getRequest);
                decodeString('\u2853', 35, 240).intern();
                getVersion();
                // The await result is ignored, so after 30 seconds without a callback resultCode
                // is returned as it stands.
                latch.await(30, TimeUnit.SECONDS);
                decodeString('\u989b', 40, 275).intern();
                getVersion();
            }
        } catch (Throwable t) {
            // Any failure is reported under the DC section, and the method still returns
            // resultCode.
            ExceptionManager.handleCaughtException(t, SDKSection.DC.getValue());
            decodeString('\0', 26, 0).intern();
            Integer.valueOf(getVersion()).toString();
        }
        return resultCode;
    }

    /**
     * Error code specific for inheriting class
     *
     * @return int code
     */
    @Override
    final int getErrorCode() {
        // Integer.valueOf parses the version string, so a version of 3 gives 3 and a non-numeric
        // one throws NumberFormatException.
        return Integer.valueOf(getVersion());
    }

    @Override
    protected final String getFilePath() {
        // The path joins the storage path, two decoded pieces and getVersion, so each version gets
        // its own file.
        String path = AppIdentity.getStoragePath(getContext()) + decodeString('\u3f04', 1, 26).intern() +
                getVersion() + decodeString('\0', 4, 27).intern();
        return path;
    }

    /**
     * Construct an array of chars and use to initialise the String
     *
     * @param offsetVal char mixed into every decoded character
     * @param sizeVal   number of characters to decode
     * @param startVal  index of the first encoded character
     */
    static String decodeString(char offsetVal, int sizeVal, int startVal) {
        char decryptionKey[] = new char[sizeVal];

        for (int i = 0; i < sizeVal; i++) {
            int prize = i;
            // Each char is offsetVal XOR the table char at startVal + i XOR the low 16 bits of
            // xorKey * i. At i = 0 the product is zero, so the first char depends only on
            // offsetVal and the table, and a '\0' offsetVal leaves the table bits unchanged.
            // startVal + sizeVal must not exceed the table length.
            decryptionKey[prize] = (char)
                    (offsetVal ^ (encodedChars[i + startVal]) ^ xorKey * prize);
        }
        return new String(decryptionKey);
    }

    /**
     * Static initialiser for the constant values
     */
    static void initDecodeTable() {
        // Both fields are assigned here rather than at their declarations; the static block calls
        // this once when the class is initialized.
        xorKey = -203897046800244343L;
        encodedChars = new char[]{

        };
    }

    private static long xorKey;
    private static char[] encodedChars;

    static {
        initDecodeTable();
    }

    /**
     * Used both as a URL segment and as the value saveProtocolVersion stores.
     */
    abstract String getProtocolVersion();

    abstract String getSuccessAction();

    abstract String getErrorAction();

    /**
     * Receives the decrypted and gunzipped body; true makes the handler save, broadcast and report
     * SUCCESS.
     */
    abstract boolean isValidResponse(byte[] response);

    abstract String getNetworkKey();

    abstract String getVersionKey();

    /**
     * Used in the file path and parsed as an integer by getErrorCode.
     */
    abstract String getVersion();

    /**
     * Names both the response header that onHeaders stores and the preferences key initialize
     * reads it from.
     */
    abstract String getHeaderKey();

    @Override
    protected abstract String getSecret();

    /**
     * Selects which sub-bundle getUrl reads.
     */
    abstract String getPlatformId();
}
