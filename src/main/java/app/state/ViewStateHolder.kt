/*
 * Puts several roles in one class, each chosen by a constructor that sets kind and fills the
 * untyped fields value, extra and target. The roles are a ViewModel lookup (kind 5), a Retrofit
 * call adapter with an optional executor (kind 11), a multipart setup with a boundary (kind 10), a
 * last-location reader (kind 1), and widget measuring and layout helpers (kinds 3 and 9). Each
 * method casts the fields to what its own role stores. Calling a method on an instance built for
 * another role therefore fails with a cast error. The interface getters read the same three
 * fields.
 */
package app.state

import android.content.ClipDescription
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import java.lang.reflect.Type
import java.util.UUID
import java.util.concurrent.Executor

class ViewStateHolder : h0.k_2, retrofit2.CallAdapter<Any?, Any> {
    // Several unrelated roles share this class; kind tells which one an instance plays.
    @JvmField
    var kind: Int
    /**
     * Per role this holds the collected widget list, the ViewModelStore, the response Type, the
     * Context, or the boundary bytes.
     */
    @JvmField
    var value: Any? = null
    /**
     * Per role this holds a second list, the ViewModel factory, the call executor, the
     * LocationManager, the reused measure object, or the multipart type.
     */
    @JvmField
    var extra: Any? = null
    /**
     * This is fixed at construction: the creation extras, the widget container, the adapter
     * factory, or the part list, depending on kind.
     */
    @JvmField
    val target: Any?

    constructor() {
        // Both lists start empty and target stays null, so layoutWidget and the location and
        // ViewModel methods cannot be used on this instance.
        kind = 9
        target = null
        value = ArrayList<Any>()
        extra = ArrayList<Any>()
    }

    constructor(i: Int) {
        // Any argument other than 10 behaves like the no-argument constructor. 10 builds a
        // multipart setup whose boundary is a random UUID encoded as UTF-8 bytes.
        if (i != 10) {
            kind = 9
            target = null
            value = ArrayList<Any>()
            extra = ArrayList<Any>()
        } else {
            kind = 10
            extra = okhttp3.MultipartBody.MIXED
            target = ArrayList<Any>()
            value = okio.ByteString.encodeUtf8(UUID.randomUUID().toString())
        }
    }

    /**
     * The list in value is rebuilt from scratch on each call. It keeps every element of f.p0 whose
     * first or second o0 entry is 3; for example, entries with o0 of [3,1] and [1,1] leave one
     * element. The flag on f.r0 is set even when nothing matched.
     */
    fun collectBarriers(f: n.f_2) {
        (value as ArrayList<Any>).clear()
        val length = f.p0.size
        for (i in 0 until length) {
            val e = f.p0[i]
            if (e.o0[0] == 3 || e.o0[1] == 3) {
                (value as ArrayList<Any>).add(e)
            }
        }
        f.r0.b = true
    }

    /**
     * Here a0 and b0 are zeroed while J and G apply i and i1. They are then restored with any
     * negative raised to 0, so a saved a0 of -5 comes back as 0. Only then does the container in
     * target receive s0 and run M.
     */
    fun layoutWidget(f: n.f_2, s0: Int, i: Int, i1: Int) {
        val a0 = f.a0
        val b0 = f.b0
        f.a0 = 0
        f.b0 = 0
        f.J(i)
        f.G(i1)
        f.a0 = if (a0 < 0) 0 else a0
        f.b0 = if (b0 < 0) 0 else b0
        val container: n.f_2 = target as n.f_2
        container.s0 = s0
        container.M()
    }

    constructor(context: Context?, locationManager: LocationManager?) {
        kind = 1
        // The new d.x0_2 object is created per instance and is never replaced, because target is a
        // val.
        target = d.x0_2()
        value = context
        extra = locationManager
    }

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultCreationExtras: CreationExtras) {
        kind = 5
        value = store
        extra = factory
        target = defaultCreationExtras
    }

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory) :
            this(store, factory, CreationExtras.Empty)

    /**
     * The trailing Int is ignored.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, i: Int) : this(store, factory)

    constructor(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory) {
        kind = 5
        this.value = owner.viewModelStore
        this.extra = factory
        // The owner's default extras are used only when the owner implements
        // HasDefaultViewModelProviderFactory; any other owner gets empty extras.
        this.target = if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }

    /**
     * Here the caller chooses kind directly, and the view is kept in target.
     */
    constructor(o1: Any?, o2: Any?, view: View?, i: Int) {
        kind = i
        value = o1
        extra = o2
        target = view
    }

    /**
     * This is the same as the kind 10 branch above, but the caller supplies the boundary string
     * instead of a random one.
     */
    constructor(s: String) {
        kind = 10
        extra = okhttp3.MultipartBody.MIXED
        target = ArrayList<Any>()
        value = okio.ByteString.encodeUtf8(s)
    }

    constructor(g: l.g_2?, c: l.g_2?) {
        kind = 2
        target = g
        extra = c
    }

    constructor(factory: retrofit2.CallAdapter.Factory?, type: Type?, executor: Executor?) {
        kind = 11
        target = factory
        value = type
        extra = executor
    }

    constructor(d1: n.f_2?) {
        kind = 3
        value = ArrayList<Any>()
        // One measure object is made per holder and reused by every measureWidget call, so
        // measuring calls must not overlap.
        extra = o.b_2()
        target = d1
    }

    /**
     * When an executor was given, the call is wrapped together with it in m4.q_2; otherwise the
     * call is returned unchanged.
     */
    override fun adapt(call: retrofit2.Call<Any?>): Any {
        val c = this.extra as Executor?
        if (c != null) {
            return m4.q_2(c, call)
        }
        return call
    }

    override fun responseType(): Type? {
        return value as Type?
    }

    /**
     * The key depends only on the canonical class name, so repeated requests for one class return
     * the same stored instance. Local and anonymous classes have no canonical name and are
     * rejected.
     */
    fun <T : ViewModel> get(modelClass: Class<T>): T {
        val canonicalName = modelClass.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return getByKey(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName")
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> getByKey(modelClass: Class<T>, key: String): T {
        val viewModel = (value as ViewModelStore)[key]
        if (modelClass.isInstance(viewModel)) {
            (extra as? ViewModelProvider.OnRequeryFactory)?.onRequery(viewModel!!)
            return viewModel as T
        }
        // The default extras are copied, so adding the key never changes the extras kept in
        // target.
        val extras = MutableCreationExtras(target as CreationExtras)
        extras[ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY] = key
        val created: T = try {
            (extra as ViewModelProvider.Factory).create(modelClass, extras)
        } catch (e: AbstractMethodError) {
            (extra as ViewModelProvider.Factory).create(modelClass)
        }
        // Storing the new instance clears any view model previously kept under this key.
        (value as ViewModelStore).put(key, created)
        return created
    }

    /**
     * This returns null when the provider is disabled, when there is no fix, or when any exception
     * is thrown, for example when location permission is missing. Only the exception case is
     * logged, and only at debug level.
     */
    fun getLastKnownLocation(provider: String): Location? {
        try {
            if ((extra as LocationManager).isProviderEnabled(provider)) {
                return (extra as LocationManager).getLastKnownLocation(provider)
            }
        } catch (e: Exception) {
            Log.d("TwilightManager", "Failed to get last known location", e)
        }
        return null
    }

    /**
     * The widget's two behaviours and sizes are loaded into the shared measure object. A side with
     * behaviour 3, a positive ratio V and a t entry of 4 is asked for behaviour 1 instead. For
     * example, behaviours [3,3], V of 1.5 and t of [4,0] give a=1 and b=3. The measurer then fills
     * e, f, g and h, which flow back into the widget.
     */
    fun measureWidget(strategy: Int, widget: n.e_2, measurer: o.m): Boolean {
        val measure = extra as o.b_2
        val behaviors = widget.o0
        measure.a = behaviors[0]
        measure.b = behaviors[1]
        measure.c = widget.n()
        measure.d = widget.i()
        val current = extra as o.b_2
        current.i = false
        current.j = strategy
        val horizontalMatch = current.a == 3
        val verticalMatch = current.b == 3
        val horizontalRatio = horizontalMatch && widget.V > 0.0f
        val verticalRatio = verticalMatch && widget.V > 0.0f
        val resolved = widget.t
        if (horizontalRatio && resolved[0] == 4) {
            current.a = 1
        }
        if (verticalRatio && resolved[1] == 4) {
            current.b = 1
        }
        measurer.b(widget, current)
        widget.J(measure.e)
        widget.G(measure.f)
        val result = extra as o.b_2
        widget.E = result.h
        widget.Z = result.g
        widget.E = widget.Z > 0
        // The strategy is reset to 0, so the next call starts from a cleared state; the returned i
        // is whatever measurer.b left there.
        result.j = 0
        return result.i
    }

    override fun getDescription(): ClipDescription? {
        return extra as ClipDescription?
    }

    /**
     * The interface getters below only cast the stored fields: extra is read as the description,
     * value and target are read as URIs, h always gives null, and k does nothing.
     */
    override fun h(): Any? {
        return null
    }

    override fun i(): Uri? {
        return value as Uri?
    }

    override fun k() {}

    override fun m(): Uri? {
        return target as Uri?
    }

    override fun toString(): String {
        // For kind 2, the output lists nine entries, h[0] through h[8], of the object in value
        // between brackets, and then appends that object itself. With a null value it prints only
        // the brackets and null.
        if (this.kind == 2) {
            val b = this.value as l.i_2?
            var s = "[ "
            if (b != null) {
                for (i in 0..8) {
                    s = s + b.h[i] + " "
                }
            }
            return "$s] " + b
        }
        return super.toString()
    }

    companion object {
        /**
         * This is a single static slot shared by every instance; nothing in this class assigns it.
         */
        @JvmField
        var sInstance: ViewStateHolder? = null
    }
}
