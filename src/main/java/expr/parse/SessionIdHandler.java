/*
 * Reads the session id from the AdPresenter passed as the first call parameter and returns it as
 * the call's result.
 */
package expr.parse;

import com.smaato.sdk.core.ad.AdPresenter;

import coroutine.Continuation;

import java.util.ArrayList;

/** sessionId 处理器：返回 AdPresenter 的 sessionId */
public final class SessionIdHandler implements Listener {
    public final PresenterHost presenterHolder;
    public SessionIdHandler(PresenterHost presenter) {
        this.presenterHolder = presenter;
    }
    @Override
    public final Object invoke(ArrayList params, Continuation continuation) {
        // An empty list or a first parameter that is not an AdPresenter throws out of invoke; a
        // null session id is returned as null.
        AdPresenter adPresenter = (AdPresenter) params.get(0);
        String sessionId = adPresenter.getSessionId();
        return sessionId;
    }
}
