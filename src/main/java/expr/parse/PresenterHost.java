package expr.parse;

/** The host of an AdPresenter handler */
public interface PresenterHost {
}
