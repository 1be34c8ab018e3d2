package remote;

import mutation.Mutation;

public final class RemoteSerializer {
    public String databaseName;

    public Object encodeMutation(Mutation mutation) {
        return null;
    }
}
