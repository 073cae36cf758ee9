// Stand-in for the Flutter engine's platform-views controller: keeps the views it creates by id.
package io.flutter.plugin.platform;

import java.util.HashMap;
import java.util.Map;

import views.ViewCreationRequest;
import views.ViewTouch;

public class r_2 {
    public final Object w;
    public final Map<Integer, ViewCreationRequest> views = new HashMap<>();

    public r_2(t_2 w) {
        this.w = w;
    }

    private ViewCreationRequest view(int id) {
        ViewCreationRequest view = views.get(id);
        if (view == null) throw new IllegalStateException("No platform view with id " + id);
        return view;
    }

    public void c(ViewCreationRequest request) {
        if (views.containsKey(request.getViewId())) {
            throw new IllegalStateException("A platform view with id " + request.getViewId() + " exists already");
        }
        views.put(request.getViewId(), request);
    }

    public void p(int id) {
        view(id);
    }

    public void k(ViewTouch touch) {
        view(touch.getViewId());
    }

    public void f(int id, int direction) {
        view(id).setDirection(direction);
    }

    public void t(int id) {
        view(id);
        views.remove(id);
    }
}
