package unnamed;

import java.io.IOException;
import java.io.PrintStream;
import java.util.Collection;

import org.eclipse.jgit.api.errors.AbortedByHookException;
import org.eclipse.jgit.hooks.GitHook;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.transport.RemoteRefUpdate;

/**
 * Represents the "pre-push" hook.
 */
public class PrePushHook extends GitHook<String> {

    /**
     * The hook name
     */
    public static final String HOOK_NAME = "pre-push";

    private String remoteName;

    private String remoteUrl;

    private String refUpdates;

    /**
     * Constructor for PrePushHook
     *
     * @param outputStream
     *            output stream
     */
    protected PrePushHook(Repository repo, PrintStream outputStream) {
        super(repo, outputStream);
    }

    /**
     * Constructor for PrePushHook
     *
     * @param outputStream
     *            output stream
     * @param err
     *            stream for standard error output
     */
    protected PrePushHook(Repository repo, PrintStream outputStream,
                          PrintStream err) {
        super(repo, outputStream, err);
    }

    @Override
    protected String getStdinArgs() {
        // Null until setRefUpdates has been called.
        return refUpdates;
    }

    /**
     * Set the name of the remote.
     *
     * @param remoteName
     */
    public void setRemoteName(String remoteName) {
        this.remoteName = remoteName;
    }

    @Override
    protected String[] getParameters() {
        // Without a remote name, the URL is used in its place.
        if (remoteName == null) {
            // This overwrites the field, so after getParameters has run, getRemoteName returns the URL.
            remoteName = remoteUrl;
        }
        return new String[]{remoteName, remoteUrl};
    }

    /**
     * @return the name of the remote for which refs are being pushed
     */
    protected String getRemoteName() {
        return remoteName;
    }

    /**
     * Set the URL of the remote for which refs are being pushed.
     *
     * @param remoteUrl
     */
    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    @Override
    public String getHookName() {
        return HOOK_NAME;
    }

    @Override
    public String call() throws IOException, AbortedByHookException {
        // shouldRun is always true here, and the result is always an empty string.
        if (shouldRun()) {
            doRun();
        }
        return "";
    }

    /**
     * Set the refs being updated
     *
     * @param refUpdates
     *            data to send as standard input
     */
    public void setRefUpdates(Collection<RemoteRefUpdate> refUpdates) {
        // One line per update with four space-separated fields. The last field is the expected old
        // object id, written as the all-zero id when there is none. An empty collection gives an
        // empty string.
        StringBuilder stdinBuilder = new StringBuilder();
        for (RemoteRefUpdate update : refUpdates) {
            stdinBuilder.append(update.getSrcRef());
            stdinBuilder.append(" ");
            stdinBuilder.append(update.getNewObjectId().getName());
            stdinBuilder.append(" ");
            stdinBuilder.append(update.getRemoteName());
            stdinBuilder.append(" ");
            ObjectId expectedOldObjectId = update.getExpectedOldObjectId();
            stdinBuilder.append((expectedOldObjectId == null) ? ObjectId.zeroId().getName() : expectedOldObjectId.getName());
            stdinBuilder.append("\n");
        }
        // Each call replaces the earlier text instead of adding to it.
        this.refUpdates = stdinBuilder.toString();
    }

    private boolean shouldRun() {
        return true;
    }

}
