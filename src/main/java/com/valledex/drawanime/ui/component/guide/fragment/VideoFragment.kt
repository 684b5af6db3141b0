/*
 * Builds the video card's view, creating an ExoPlayer only when a raw resource id was passed in,
 * and ties the player's lifetime to that view.
 */
package com.valledex.drawanime.ui.component.guide.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.room.TargetFunction
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.valledex.drawanime.databinding.FragmentVideoBinding

/** Plays a guide video (raw resource from newInstance) in a card; the player goes with the view. */
class VideoFragment : Fragment() {

    private var player: ExoPlayer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = TargetFunction(this, 15).invoke() as FragmentVideoBinding? ?: return null
        // 0 is never a valid resource id, so a missing argument leaves the card without a player.
        val rawId = arguments?.getInt("video") ?: 0
        if (rawId != 0) {
            val exoPlayer = ExoPlayer.Builder(requireContext()).build()
            // An android.resource URI with the package name and numeric id lets the player read
            // the raw resource.
            exoPlayer.setMediaItem(MediaItem.fromUri(Uri.parse("android.resource://${requireContext().packageName}/$rawId")))
            exoPlayer.prepare()
            binding.playerView.player = exoPlayer
            player = exoPlayer
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        player?.release()
        // Clearing the field keeps a released player from being reused when a new view is created.
        player = null
    }

    companion object {
        fun newInstance(rawId: Int) = VideoFragment().apply { arguments = bundleOf("video" to rawId) }
    }
}
