// Stand-in for androidx.compose.ui:ui-viewbinding (AndroidViewBinding), which the registry here does not serve.
// Inflates the view binding once and shows its root through AndroidView; update runs on the binding.
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import java.util.WeakHashMap

@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {},
) {
    AndroidView(
        factory = { context ->
            val inflater = LayoutInflater.from(context)
            val binding = factory(inflater, FrameLayout(context), false)
            binding.root.also { bindings[it] = binding }
        },
        modifier = modifier,
        onRelease = { root ->
            bindings.remove(root)
            removeInflatedFragments(root)
        },
        update = { root ->
            @Suppress("UNCHECKED_CAST")
            (bindings[root] as T).update()
        },
    )
}

/** The binding of each shown root view (views hold no free tag key for it). */
private val bindings = WeakHashMap<View, ViewBinding>()

/**
 * Fragments that a FragmentContainerView of the binding added are removed when the view leaves
 * the composition, so that inflating the binding again does not meet them a second time.
 */
private fun removeInflatedFragments(root: View) {
    val containers = mutableListOf<FragmentContainerView>()
    collectContainers(root, containers)
    containers.forEach { container ->
        val fragmentManager = runCatching { FragmentManager.findFragmentManager(container) }.getOrNull()
            ?: return@forEach
        val fragment = fragmentManager.findFragmentById(container.id) ?: return@forEach
        if (!fragmentManager.isStateSaved) {
            fragmentManager.beginTransaction().remove(fragment).commitNow()
        }
    }
}

private fun collectContainers(view: View, out: MutableList<FragmentContainerView>) {
    if (view is FragmentContainerView) out += view
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) collectContainers(view.getChildAt(i), out)
    }
}
