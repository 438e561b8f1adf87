/*
 * Tracks which ILikable items the user has liked with a cache of LikeState keyed by contentId (for
 * states built locally, the item ID, an underscore and the lowercase type name) and calls the add,
 * delete and get-likes services with the session token. like, dislike and toggleLike decide
 * through mixin, which copies cache membership onto the model's liked flag, and change the flag
 * and cache at once, before the returned Observable is subscribed. getLikes and a refreshed
 * isLiked change the cache only when the service result is emitted.
 */
package com.fenvera.managers;

import com.fenvera.data.ILikable;
import com.jalsator.data.StringSet;
import com.jalsator.media.account.likes.data.LikeState;
import com.jalsator.media.account.likes.services.AddLikeService;
import com.jalsator.media.account.likes.services.DeleteLikeService;
import com.jalsator.media.account.likes.services.GetLikesService;
import com.jalsator.media.account.likes.services.params.AddLikeParams;
import com.jalsator.media.account.likes.services.params.DeleteLikeParams;
import com.jalsator.media.account.likes.services.params.GetLikesParams;
import com.jalsator.media.account.session.SessionCookie;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class LikesManager
{
    /**
     * Presence of a key alone means liked; getLikes fills it from the service, and only dislike, a
     * refreshed isLiked or clearCache remove entries.
     */
    protected HashMap<String, LikeState> m_likes;
    protected SessionCookie m_sessionCookie;
    protected AddLikeService m_addLikeService;
    protected DeleteLikeService m_deleteLikeService;
    protected GetLikesService m_getLikesService;

    public LikesManager(SessionCookie sessionCookie, AddLikeService addLikeService, DeleteLikeService deleteLikeService, GetLikesService getLikesService)
    {
        m_likes = new HashMap<>();

        m_sessionCookie = sessionCookie;
        m_addLikeService = addLikeService;
        m_deleteLikeService = deleteLikeService;
        m_getLikesService = getLikesService;
    }

    public void clearCache()
    {
        m_likes.clear();
    }

    public Observable<Boolean> dislike(ILikable model)
    {
        Observable<Boolean> observable;

        if(mixin(model))
        {
            model.setLiked(false);

            // mixin above found this key, so the removed state is present and supplies the
            // contentId the delete service receives.
            LikeState state = m_likes.remove(getKeyForContent(model));

            DeleteLikeParams params = new DeleteLikeParams(m_sessionCookie.getToken(), state.contentId);

            observable = m_deleteLikeService.send(params);
        }

        else
        {
            // Nothing cached means nothing to delete, so no service call is made.
            observable = Observable.just(true);
        }

        return observable;
    }

    public Observable<ArrayList<LikeState>> getLikes()
    {
        return getLikes(null);
    }

    public Observable<ArrayList<LikeState>> getLikes(String type)
    {
        // A null type is passed on as null; otherwise it is lowercased with Locale.ROOT, as in the
        // cache keys.
        GetLikesParams params = new GetLikesParams(m_sessionCookie.getToken(), (type == null) ? null : type.toLowerCase(Locale.ROOT));

        // States are cached by contentId only when the service result passes through this map, so
        // the cache stays unchanged until the Observable is subscribed and emits.
        return m_getLikesService.send(params).map(likes ->
        {
            for(LikeState state : likes)
            {
                m_likes.put(state.contentId, state);
            }

            return likes;
        });
    }

    public Observable<Boolean> isLiked(ILikable model, boolean refresh)
    {
        Observable<Boolean> observable;

        if(refresh)
        {
            // The query uses the model's key, taken from the cache or built by getState; any
            // result marks the model liked and caches it, while none clears both.
            observable = m_getLikesService.send(new GetLikesParams(m_sessionCookie.getToken(), new StringSet().add(getState(model).contentId))).map(likes ->
            {
                if(likes.size() > 0)
                {
                    model.setLiked(true);
                    cache(model);
                }

                else
                {
                    model.setLiked(false);
                    m_likes.remove(getKeyForContent(model));
                }

                return model.isLiked();
            });
        }

        else
        {
            observable = Observable.just(mixin(model));
        }

        return observable;
    }

    public Observable<Boolean> like(ILikable model)
    {
        Observable<Boolean> observable;

        if(!mixin(model))
        {
            model.setLiked(true);

            String key = getKeyForContent(model);

            cache(model);

            // The key, not the raw ID, goes out as the content ID, with the lowercase type name
            // alongside.
            AddLikeParams params = new AddLikeParams(m_sessionCookie.getToken(), key, model.getType().name().toLowerCase(Locale.ROOT));
            observable = m_addLikeService.send(params);
        }

        else
        {
            observable = Observable.just(true);
        }

        return observable;
    }

    public boolean mixin(ILikable model)
    {
        // Overwrites the model's flag with cache membership, so a flag set elsewhere does not
        // survive.
        model.setLiked(m_likes.containsKey(getKeyForContent(model)));
        return model.isLiked();
    }

    public Observable<Boolean> toggleLike(ILikable model)
    {
        return (mixin(model)) ? dislike(model) : like(model);
    }

    protected LikeState cache(ILikable model)
    {
        LikeState state = getState(model);

        m_likes.put(state.contentId, state);

        return state;
    }

    /**
     * Returns the cached state or a new, uncached one whose contentId is the key and whose
     * updatedAt is the current time in milliseconds; only cache stores it.
     */
    protected LikeState getState(ILikable model)
    {
        LikeState state;

        String key = getKeyForContent(model);

        if(m_likes.containsKey(key))
        {
            state = m_likes.get(key);
        }

        else
        {
            state = new LikeState();
            state.contentId = key;
            state.id = model.getID();
            state.type = model.getType().name().toLowerCase(Locale.ROOT);
            state.updatedAt = new Date().getTime();
        }

        return state;
    }

    protected String getKeyForContentID(String ID, String type)
    {
        // An ID of 42 with type Movie gives the key 42_movie.
        return ID + "_" + type.toLowerCase(Locale.ROOT);
    }

    protected String getKeyForContent(ILikable model)
    {
        return getKeyForContentID(model.getID(), model.getType().name());
    }
}
