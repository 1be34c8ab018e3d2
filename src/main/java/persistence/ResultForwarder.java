package persistence;

import api.CommitRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import remote.DatastoreWriter;

public final class ResultForwarder implements OnCompleteListener {
    public ResultForwarder(int kind, DatastoreWriter writer, TaskCompletionSource source, CommitRequest request) {
    }

    @Override
    public void onComplete(Task task) {
    }
}
