package api;

import com.google.firestore.v1.Value;

import java.util.Map;

/** A response of RunAggregationQuery: its result holds the aggregate fields by server alias. */
public final class FieldMapResponse {
    private final Result result;

    public FieldMapResponse(Map<String, Value> fields) {
        this.result = new Result(fields);
    }

    public Result getResult() {
        return result;
    }

    public static final class Result {
        private final Map<String, Value> fields;

        Result(Map<String, Value> fields) {
            this.fields = fields;
        }

        public Map<String, Value> getFields() {
            return fields;
        }
    }
}
