// Stand-in for GSYVideoPlayer's ExoPlayer kernel: only named through PlayerFactory.setPlayManager.
package tv.danmaku.ijk.media.exo2;

/**
 * Empty in this stub, unlike GSYVideoPlayer's Exo2PlayerManager, which extends BasePlayerManager
 * and plays video through ExoPlayer.
 */
public class Exo2PlayerManager {
}
