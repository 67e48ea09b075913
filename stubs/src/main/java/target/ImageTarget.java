// Stand-in for the maker's image library: a Glide target that hands the loaded resource to onImageLoaded.
package target;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import transition.ImageTransition;

public abstract class ImageTarget<R> extends CustomTarget<R> {

    public abstract void onImageLoaded(@NonNull R resource, @Nullable ImageTransition<? super R> transition);

    @Override
    public void onResourceReady(@NonNull R resource, @Nullable Transition<? super R> transition) {
        onImageLoaded(resource, ImageTransition.<R>of(transition));
    }

    @Override
    public void onLoadCleared(@Nullable android.graphics.drawable.Drawable placeholder) {
    }
}
