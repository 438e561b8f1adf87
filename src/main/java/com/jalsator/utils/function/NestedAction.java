package com.jalsator.utils.function;

// an Action whose target can be set or replaced after it was handed out
public class NestedAction implements Action {
    public Action action;

    @Override
    public void perform() {
        // No-op until action is set; it is read on each call, so replacing it redirects existing
        // holders.
        if (action != null) action.perform();
    }
}
