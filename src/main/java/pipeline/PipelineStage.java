package pipeline;

import com.google.firebase.firestore.model.Document;

import java.util.function.Predicate;

/** One stage of a pipeline, such as "where" or "limit"; condition is null for stages that keep every document. */
public final class PipelineStage {
    public final String name;
    public final Predicate<Document> condition;

    public PipelineStage(String name, Predicate<Document> condition) {
        this.name = name;
        this.condition = condition;
    }
}
