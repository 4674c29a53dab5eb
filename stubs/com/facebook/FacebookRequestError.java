// Stand-in for the Facebook SDK (sign-in is not rebuilt here): a graph request failed.
package com.facebook;

/**
 * Empty here; the SDK's error carries a code, type and message.
 */
public final class FacebookRequestError {
}
