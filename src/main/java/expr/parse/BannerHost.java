package expr.parse;

/** The host of a Banner handler */
public interface BannerHost {
}
