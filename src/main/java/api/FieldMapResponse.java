package api;

import java.util.Map;

public final class FieldMapResponse {
    public FieldMapResponse getResult() {
        return null;
    }

    public Map getFields() {
        return null;
    }
}
