package com.netflix.cl.model.event.session;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An event with a start and an end: the logger gives it an id when it starts, and a
 * {@link SessionEnded} for it closes it.
 */
public abstract class Session extends Data {
    private Long id;

    protected Session() {
        addContextType("Session");
    }

    public final Long getId() {
        return id;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "id", id);
        return json;
    }
}
