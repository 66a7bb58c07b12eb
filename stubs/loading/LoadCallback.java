// Stand-in for EmojiCompat.MetadataRepoLoaderCallback.
package loading;

public abstract class LoadCallback {
    public abstract void onLoaded(Object repo);

    public abstract void onFailed(Throwable error);
}
