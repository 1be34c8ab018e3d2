package pipeline;

import java.util.List;

/** A pipeline: its stages in the order they run. */
public final class Pipeline {
    private final List<PipelineStage> stages;

    public Pipeline(List<PipelineStage> stages) {
        this.stages = stages;
    }

    public List<PipelineStage> stages() {
        return stages;
    }
}
