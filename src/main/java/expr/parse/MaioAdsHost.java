package expr.parse;

/** The host of a MaioAds handler */
public interface MaioAdsHost {
}
