// Stand-in for the maker's image library: the transition Glide hands with a loaded resource.
package transition;

import com.bumptech.glide.request.transition.Transition;

/** Glide's {@link Transition} under the image library's name. */
public interface ImageTransition<R> extends Transition<R> {

    static <R> ImageTransition<R> of(final Transition<? super R> t) {
        if (t == null) return null;
        return new ImageTransition<R>() {
            @SuppressWarnings("unchecked")
            @Override
            public boolean transition(R current, ViewAdapter adapter) {
                return ((Transition<R>) t).transition(current, adapter);
            }
        };
    }
}
