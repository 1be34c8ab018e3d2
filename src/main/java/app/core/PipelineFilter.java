package app.core;

import com.google.firebase.firestore.model.Document;

import pipeline.Pipeline;
import pipeline.PipelineStage;

public final class PipelineFilter extends KeyFilter {
    public final Pipeline pipeline;

    public PipelineFilter(Pipeline pipeline) {
        this.pipeline = pipeline;
    }

    /** A pipeline is no query; lookups check for pipelines before asking. */
    @Override
    public Query query() {
        throw new UnsupportedOperationException("A pipeline has no query");
    }

    /** A document matches when every stage with a condition accepts it. */
    @Override
    public boolean matches(Document doc) {
        for (PipelineStage stage : pipeline.stages()) {
            if (stage.condition != null && !stage.condition.test(doc)) {
                return false;
            }
        }
        return true;
    }
}
