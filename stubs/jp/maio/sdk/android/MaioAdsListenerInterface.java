// Stand-in for the maio SDK's MaioAdsListenerInterface.
package jp.maio.sdk.android;

public interface MaioAdsListenerInterface {
}
