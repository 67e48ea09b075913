// Stand-in for androidx.activity:activity-ktx's viewModels() delegate (Google Maven only, not on Maven Central).
package androidx.activity

import androidx.annotation.MainThread
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** The activity's view model of class VM, made by the activity's default factory on first use and kept in its store. */
@MainThread
inline fun <reified VM : ViewModel> ComponentActivity.viewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> {
    val activity = this
    return ActivityViewModelLazy(VM::class.java, activity, factoryProducer ?: { activity.defaultViewModelProviderFactory })
}

class ActivityViewModelLazy<VM : ViewModel>(
    private val viewModelClass: Class<VM>,
    private val activity: ComponentActivity,
    private val factoryProducer: () -> ViewModelProvider.Factory
) : Lazy<VM> {
    private var cached: VM? = null

    override val value: VM
        get() = cached ?: ViewModelProvider(activity.viewModelStore, factoryProducer()).get(viewModelClass).also { cached = it }

    override fun isInitialized(): Boolean = cached != null
}
