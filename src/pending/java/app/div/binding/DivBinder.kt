/*
 * Wraps one target object, chosen and tagged with an integer kind by the constructors, and offers
 * several unrelated roles over it: a synchronized create-once cache, a direction check, a
 * recursive walk over a tree of divs, view binding, service-host getters, keyframe queries, ad
 * request extras and shimmer configuration. Each method casts target to the type its role needs,
 * so calling a method that does not match the target's type throws ClassCastException. In the
 * walk, visitDiv picks a resolver and dispatches on the div subtype, and container types go
 * through visitWithChildren, which calls visitDiv again for each child triple a provider yields.
 * Binding goes through bindInternal, which skips a div instance that is already bound, runs base
 * binding through the target, and then calls the onBind hooks.
 */
package app.div.binding

import adrequest.RequestParams
import ads.RequestBuilder
import android.content.Context
import android.content.res.TypedArray
import android.os.Bundle
import android.view.View
import animation.AnimatedValue
import binders.DivBaseBinder
import checks.Checks
import com.google.ads.mediation.admob.AdMobAdapter
import common.Trio
import common.UnitResult
import divs.Div
import app.lazy.DivBase
import app.lazy.DivContainer
import app.lazy.DivCustom
import app.lazy.DivGallery
import divs.DivGifImage
import app.lazy.DivGrid
import app.lazy.DivImage
import divs.DivIndicator
import app.lazy.DivInput
import app.lazy.DivPager
import app.lazy.DivSelect
import app.lazy.DivSeparator
import app.lazy.DivSlider
import app.lazy.DivState
import divs.DivSwitch
import app.lazy.DivTabs
import app.lazy.DivText
import app.lazy.DivVideo
import expressions.ExpressionResolver
import functions.Callback
import functions.Thunk
import handles.TargetHandle
import items.DivItem
import keyframes.Keyframe
import lists.ListHost
import lists.ListItem
import modes.InitMode
import paths.StatePath
import service.ServiceComponent
import service.ServiceDefaults
import service.ServiceHost
import service.ServiceLog
import service.ServiceMonitor
import service.ServiceScheduler
import service.ServiceState
import service.ServiceUtils
import shimmer.ConfigBuilder
import shimmer.ShimmerConfig
import time.Clock
import utils.Lazies
import utils.PathUtils
import utils.ResolverUtils
import utils.SharedConfig
import visitors.ChildItemsProvider
import visitors.NestedItemsProvider
import widgets.HolderView
import java.util.Arrays

abstract class DivBinder : AnimatedValue, ServiceComponent {
    /**
     * Tag for the target's role; the kind-only constructor uses it to choose what target to build,
     * and toString uses it to choose its format.
     */
    var kind: Int
    /**
     * The single backing object behind every role; it is set once, in a constructor, and each
     * method casts it to the type it expects.
     */
    val target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 12 with a null target; of the methods shown, only resolve and visitWithChildren handle
     * a null target, both by skipping the part that needs it.
     */
    constructor() : this(12, null)

    constructor(host: ServiceHost) {
        kind = 7
        // Rejects a null host here rather than later, since every service getter casts target to
        // ServiceHost.
        Checks.notNull(host)
        target = host
    }

    constructor(baseBinder: DivBaseBinder) {
        kind = 9
        target = baseBinder
    }

    constructor(kind: Int) {
        this.kind = kind
        // Builds a fresh target for the given kind: 8 gives the map that getOrCreate needs, 6
        // gives the RequestParams that addNetworkExtras needs, and any kind not listed, 3
        // included, gets a ShimmerConfig for build and consumeAttributes.
        target = when (kind) {
            6 -> {
                val params = RequestParams()
                // Registers this test device ID on the new params; addNetworkExtras can later
                // remove it.
                params.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB")
                params
            }
            8 -> HashMap<Any?, Any?>()
            10 -> StringBuilder()
            11 -> Lazies.create(InitMode.DEFAULT)
            else -> ShimmerConfig()
        }
    }

    constructor(source: TargetHandle) : this(2, source)

    constructor(owner: ListHost) : this(4, owner)

    /**
     * Returns the value cached for key, creating it with create on first use; target must be a
     * mutable map, such as the one kind 8 builds.
     */
    fun getOrCreate(key: Any?): Any? {
        val map = target as MutableMap<Any?, Any?>
        // The lock covers both the lookup and create, so threads asking for the same key at once
        // get one instance, and create runs while the lock is held.
        synchronized(map) {
            // containsKey rather than a null check, so a key once mapped to null returns null
            // later without calling create again.
            if (!map.containsKey(key)) {
                val created = create(key)
                map[key] = created
                return created
            }
            return map[key]
        }
    }

    // 0 means true, 1 means false, anything else falls back to the default.
    fun resolve(sequence: CharSequence?, start: Int): Boolean {
        // start may equal the length but not exceed it: for a length of 3, a start of 3 passes and
        // a start of 4 throws.
        if (sequence == null || start < 0 || sequence.length - start < 0) {
            throw IllegalArgumentException()
        }
        // A null target falls back to resolveDefault; a non-null target that is not a
        // DirectionAlgorithm makes the cast throw.
        val algorithm = target as DirectionAlgorithm? ?: return resolveDefault()
        return when (algorithm.check(sequence, start)) {
            0 -> true
            1 -> false
            else -> resolveDefault()
        }
    }

    open fun visitCustom(data: DivCustom, resolver: ExpressionResolver?, path: StatePath): Any? {
        // Treats a custom div as a container and walks its children like the other container
        // types.
        return visitWithChildren(data, resolver, path, ChildItemsProvider(this, data, resolver, path, 7))
    }

    open fun visitVideo(data: DivVideo, resolver: ExpressionResolver?, path: StatePath): Any? {
        // Visits the video div on its own and reports UnitResult, so during a walk it never stops
        // its siblings unless the stop check accepts UnitResult.
        visit(path, resolver, data)
        return UnitResult.INSTANCE
    }

    fun visitDiv(path: StatePath, parentContext: ExpressionResolver, div: Div): Any? {
        // Every branch, leaves included, uses a resolver derived for this div and path instead of
        // parentContext itself.
        val resolver = ResolverUtils.childResolver(path, parentContext, div)
        var result: Any? = UnitResult.INSTANCE
        // Leaf types are visited and keep UnitResult as the result; container, tabs, state, custom
        // and video types return whatever their visiting method returns; subtypes not listed are
        // not visited and return UnitResult.
        when (div) {
            is DivText -> visit(path, resolver, div)
            is DivImage -> visit(path, resolver, div)
            is DivGifImage -> visit(path, resolver, div)
            is DivSeparator -> visit(path, resolver, div)
            is DivContainer -> result = visitWithChildren(div, resolver, path, ChildItemsProvider(this, div, resolver, path, 3))
            is DivGrid -> result = visitWithChildren(div, resolver, path, ChildItemsProvider(this, div, resolver, path, 4))
            is DivGallery -> result = visitWithChildren(div, resolver, path, ChildItemsProvider(this, div, resolver, path, 5))
            is DivPager -> result = visitWithChildren(div, resolver, path, ChildItemsProvider(this, div, resolver, path, 6))
            is DivTabs -> result = visitWithChildren(div, resolver, path, NestedItemsProvider(div, resolver, path, 8))
            is DivState -> result = visitWithChildren(div, resolver, path, NestedItemsProvider(div, resolver, path, 9))
            is DivCustom -> result = visitCustom(div, resolver, path)
            is DivIndicator -> visit(path, resolver, div)
            is DivSlider -> visit(path, resolver, div)
            is DivInput -> visit(path, resolver, div)
            is DivSelect -> visit(path, resolver, div)
            is DivVideo -> result = visitVideo(div, resolver, path)
            is DivSwitch -> visit(path, resolver, div)
        }
        return result
    }

    fun getDefaults(): ServiceDefaults {
        // The service getters below all require a ServiceHost target, as set by the host
        // constructor (kind 7).
        return (target as ServiceHost).defaults
    }

    fun getState(): ServiceState {
        return (target as ServiceHost).state
    }

    fun getLog(): ServiceLog {
        val log = (target as ServiceHost).log
        // The log goes through requireInitialized before it is returned, and getUtils does the
        // same for utils.
        ServiceHost.requireInitialized(log)
        return log
    }

    fun getUtils(): ServiceUtils {
        val utils = (target as ServiceHost).utils
        ServiceHost.requireInitialized(utils)
        return utils
    }

    open fun verifyThread() {
        val scheduler = (target as ServiceHost).scheduler
        // The scheduler goes through requireComponent before its own thread check runs.
        ServiceHost.requireComponent(scheduler)
        scheduler.verifyThread()
    }

    final override fun getKeyframes(): List<*> {
        return target as List<*>
    }

    /**
     * True for an empty keyframe list, or for exactly one keyframe that is itself static; a list
     * of two or more is never static.
     */
    final override fun isStatic(): Boolean {
        return (target as List<*>).isEmpty() ||
            (target as List<*>).size == 1 && ((target as List<*>)[0] as Keyframe).isStatic()
    }

    final override fun getClock(): Clock {
        return (target as ServiceHost).clock
    }

    fun addNetworkExtras(bundle: Bundle): DivBinder {
        // Needs a RequestParams target, as built for kind 6.
        val params = target as RequestParams
        val name = AdMobAdapter::class.java.name
        // Extras are stored under the adapter's class name, replacing any bundle stored before
        // under that name.
        params.networkExtras.putBundle(name, bundle)
        // When the bundle's "_emulatorLiveAds" flag is true, the test device ID added by the
        // kind-6 constructor is removed.
        if (AdMobAdapter::class.java == AdMobAdapter::class.java && bundle.getBoolean("_emulatorLiveAds")) {
            (target as RequestParams).testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB")
        }
        // Returns this object typed as RequestBuilder, so calls can be chained; the cast only
        // succeeds when the concrete subclass implements RequestBuilder.
        return this as RequestBuilder
    }

    final override fun getContext(): Context {
        return (target as ServiceHost).context
    }

    // Does nothing by default.
    open fun onBind(view: View, resolver: ExpressionResolver?, newValue: DivBase?, oldValue: DivBase?) {
    }

    /**
     * By default the path is dropped and onBind is called, so a subclass that overrides this
     * without calling super stops onBind from running on the path route.
     */
    open fun onBindWithPath(
        view: View,
        resolver: ExpressionResolver?,
        newValue: DivBase?,
        oldValue: DivBase?,
        path: StatePath
    ) {
        onBind(view, resolver, newValue, oldValue)
    }

    final override fun getSharedConfig(): SharedConfig {
        return (target as ServiceHost).sharedConfig
    }

    final override fun getMonitor(): ServiceMonitor {
        val monitor = (target as ServiceHost).monitor
        ServiceHost.requireComponent(monitor)
        return monitor
    }

    fun bind(view: View, resolver: ExpressionResolver?, div: Div) {
        bindInternal(resolver, view, div, null)
    }

    fun bindWithPath(resolver: ExpressionResolver?, view: View, div: Div, path: StatePath) {
        bindInternal(resolver, view, div, path)
    }

    /**
     * view must be a HolderView and target a DivBaseBinder; bind passes a null path and
     * bindWithPath passes a real one.
     */
    fun bindInternal(resolver: ExpressionResolver?, view: View, div: Div, path: StatePath?) {
        val oldDiv = (view as HolderView).div
        // Identity, not equality: binding the same instance again does nothing, but an equal copy
        // is bound again in full.
        if (div === oldDiv) {
            return
        }
        (target as DivBaseBinder).bindBase(resolver, view, div, oldDiv)
        // With a path only onBindWithPath is called, and onBind then runs only through its default
        // delegation; a null result marks the no-path route, where onBind is called directly.
        val result = if (path != null) {
            onBindWithPath(view, resolver, div.value(), oldDiv?.value(), path)
            UnitResult.INSTANCE
        } else {
            null
        }
        if (result == null) {
            onBind(view, resolver, div.value(), oldDiv?.value())
        }
    }

    final override fun getScheduler(): ServiceScheduler {
        val scheduler = (target as ServiceHost).scheduler
        ServiceHost.requireComponent(scheduler)
        return scheduler
    }

    /**
     * Fills the config's four-stop gradient from its current colors, shape, intensity and dropoff;
     * both arrays need at least four entries, and the same target instance is returned.
     */
    fun build(): ShimmerConfig {
        val config = target as ShimmerConfig
        val colors = config.colors
        // For any shape other than 1 the highlight sits in the middle of the band; for shape 1 it
        // comes first and fades out to base.
        if (config.shape != 1) {
            colors[0] = config.baseColor
            colors[1] = config.highlightColor
            colors[2] = config.highlightColor
            colors[3] = config.baseColor
        } else {
            colors[0] = config.highlightColor
            colors[1] = config.highlightColor
            colors[2] = config.baseColor
            colors[3] = config.baseColor
        }
        val positions = config.positions
        if (config.shape != 1) {
            // Stops for shape other than 1 are centered on 0.5 and clamped to [0, 1]; with
            // intensity 0 and dropoff 0.5 they come out as 0.25, 0.4995, 0.5005 and 0.75.
            positions[0] = Math.max((1.0f - config.intensity - config.dropoff) / 2.0f, 0.0f)
            positions[1] = Math.max((1.0f - config.intensity - 0.001f) / 2.0f, 0.0f)
            positions[2] = Math.min((config.intensity + 1.0f + 0.001f) / 2.0f, 1.0f)
            positions[3] = Math.min((config.intensity + 1.0f + config.dropoff) / 2.0f, 1.0f)
        } else {
            // For shape 1 the stops run outward from 0; with intensity 0.2 and dropoff 0.5 they
            // come out as 0, 0.2, 0.7 and 1.
            positions[0] = 0.0f
            positions[1] = Math.min(config.intensity, 1.0f)
            positions[2] = Math.min(config.intensity + config.dropoff, 1.0f)
            positions[3] = 1.0f
        }
        return target as ShimmerConfig
    }

    final override fun toString(): String {
        // Only kind 3 gets a custom form, and it needs a list target; an empty list yields an
        // empty string, otherwise "values=" followed by the elements.
        return when (kind) {
            3 -> {
                val builder = StringBuilder()
                if (!(target as List<*>).isEmpty()) {
                    builder.append("values=")
                    builder.append(Arrays.toString((target as List<*>).toTypedArray()))
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Copies each attribute the array actually holds into the ShimmerConfig target and leaves the
     * rest unchanged; the checks throw partway through, so attributes already copied stay applied.
     */
    open fun consumeAttributes(array: TypedArray): DivBinder {
        if (array.hasValue(3)) {
            val clip = array.getBoolean(3, (target as ShimmerConfig).clipToChildren)
            (target as ShimmerConfig).clipToChildren = clip
        }
        if (array.hasValue(0)) {
            val autoStart = array.getBoolean(0, (target as ShimmerConfig).autoStart)
            (target as ShimmerConfig).autoStart = autoStart
        }
        if (array.hasValue(1)) {
            // The float is clamped to [0, 1] and scaled to an alpha byte that replaces only the
            // top 8 bits of baseColor: 0.3 gives 76.5, truncated to 76.
            val alpha = (Math.min(1.0f, Math.max(0.0f, array.getFloat(1, 0.3f))) * 255.0f).toInt()
            val config = target as ShimmerConfig
            config.baseColor = (alpha shl 24) or (config.baseColor and 0xffffff)
        }
        if (array.hasValue(11)) {
            val alpha = (Math.min(1.0f, Math.max(0.0f, array.getFloat(11, 1.0f))) * 255.0f).toInt()
            val config = target as ShimmerConfig
            config.highlightColor = (alpha shl 24) or (0xffffff and config.highlightColor)
        }
        if (array.hasValue(7)) {
            // Read as an int and widened to long; a negative value throws before anything is
            // stored.
            val duration = array.getInt(7, (target as ShimmerConfig).duration.toInt()).toLong()
            if (duration < 0L) {
                throw IllegalArgumentException("Given a negative duration: $duration")
            }
            (target as ShimmerConfig).duration = duration
        }
        if (array.hasValue(14)) {
            val repeatCount = array.getInt(14, (target as ShimmerConfig).repeatCount)
            (target as ShimmerConfig).repeatCount = repeatCount
        }
        if (array.hasValue(15)) {
            val repeatDelay = array.getInt(15, (target as ShimmerConfig).repeatDelay.toInt()).toLong()
            if (repeatDelay < 0L) {
                throw IllegalArgumentException("Given a negative repeat delay: $repeatDelay")
            }
            (target as ShimmerConfig).repeatDelay = repeatDelay
        }
        if (array.hasValue(16)) {
            val repeatMode = array.getInt(16, (target as ShimmerConfig).repeatMode)
            (target as ShimmerConfig).repeatMode = repeatMode
        }
        if (array.hasValue(5)) {
            val direction = array.getInt(5, (target as ShimmerConfig).direction)
            (target as ShimmerConfig).direction = when (direction) {
                1 -> 1
                2 -> 2
                3 -> 3
                else -> 0
            }
        }
        if (array.hasValue(17)) {
            // Shape becomes 1 only when the attribute is exactly 1; every other value becomes 0.
            if (array.getInt(17, (target as ShimmerConfig).shape) != 1) {
                (target as ShimmerConfig).shape = 0
            } else {
                (target as ShimmerConfig).shape = 1
            }
        }
        if (array.hasValue(6)) {
            val dropoff = array.getFloat(6, (target as ShimmerConfig).dropoff)
            if (dropoff < 0.0f) {
                throw IllegalArgumentException("Given invalid dropoff value: $dropoff")
            }
            (target as ShimmerConfig).dropoff = dropoff
        }
        if (array.hasValue(9)) {
            val dimensionPixelSize = array.getDimensionPixelSize(9, (target as ShimmerConfig).fixedWidth)
            if (dimensionPixelSize < 0) {
                throw IllegalArgumentException("Given invalid width: $dimensionPixelSize")
            }
            (target as ShimmerConfig).fixedWidth = dimensionPixelSize
        }
        if (array.hasValue(8)) {
            val dimensionPixelSize = array.getDimensionPixelSize(8, (target as ShimmerConfig).fixedHeight)
            if (dimensionPixelSize < 0) {
                throw IllegalArgumentException("Given invalid height: $dimensionPixelSize")
            }
            (target as ShimmerConfig).fixedHeight = dimensionPixelSize
        }
        if (array.hasValue(13)) {
            val intensity = array.getFloat(13, (target as ShimmerConfig).intensity)
            if (intensity < 0.0f) {
                throw IllegalArgumentException("Given invalid intensity value: $intensity")
            }
            (target as ShimmerConfig).intensity = intensity
        }
        if (array.hasValue(19)) {
            val widthRatio = array.getFloat(19, (target as ShimmerConfig).widthRatio)
            if (widthRatio < 0.0f) {
                throw IllegalArgumentException("Given invalid width ratio: $widthRatio")
            }
            (target as ShimmerConfig).widthRatio = widthRatio
        }
        if (array.hasValue(10)) {
            val heightRatio = array.getFloat(10, (target as ShimmerConfig).heightRatio)
            if (heightRatio < 0.0f) {
                throw IllegalArgumentException("Given invalid height ratio: $heightRatio")
            }
            (target as ShimmerConfig).heightRatio = heightRatio
        }
        if (array.hasValue(18)) {
            val tilt = array.getFloat(18, (target as ShimmerConfig).tilt)
            (target as ShimmerConfig).tilt = tilt
        }
        // Returns this object typed as ConfigBuilder; the cast only succeeds when the concrete
        // subclass implements ConfigBuilder.
        return this as ConfigBuilder
    }

    // Visits the div itself, then its children until the stop check accepts a result.
    fun visitWithChildren(data: Div, resolver: ExpressionResolver?, path: StatePath, items: Thunk): Any? {
        visit(path, resolver, data)
        val done = UnitResult.INSTANCE
        // target, when not null, acts as the stop check; after the node itself is visited it is
        // asked with UnitResult, and true skips all children.
        val stopCheck = target as Callback?
        if (stopCheck != null && stopCheck.invoke(done) as Boolean) {
            return done
        }
        // items must yield triples of child div, resolver and path, such as those built by
        // buildItems or buildResolvedItems in the companion.
        for (item in items.invoke() as Iterable<Trio>) {
            val child = item.first as Div
            val childResolver = item.second as ExpressionResolver
            val result = visitDiv(item.third as StatePath, childResolver, child)
            // A non-null child result that the stop check accepts ends the walk here, leaving
            // later siblings unvisited and passing the result up through each level of recursion.
            if (result != null) {
                val check = target as Callback?
                if (check != null && check.invoke(result) as Boolean) {
                    return result
                }
            }
        }
        // UnitResult is returned when nothing is accepted, including when target is null, in which
        // case every child is visited.
        return done
    }

    /**
     * By default every list item is accepted.
     */
    open fun accepts(item: ListItem): Boolean {
        return true
    }

    abstract fun accept(value: String)

    abstract fun create(key: Any?): Any?

    abstract fun resolveDefault(): Boolean

    abstract fun visit(path: StatePath, resolver: ExpressionResolver?, div: Div)

    companion object {
        @JvmStatic
        fun buildItems(
            owner: DivBinder,
            list: List<Div>,
            resolver: ExpressionResolver?,
            path: StatePath
        ): ArrayList<Trio> {
            // Each child shares the parent resolver, and its path is built from the child's value,
            // its index and the parent path; the list keeps the input's order.
            return list.mapIndexedTo(ArrayList(list.size)) { index, div ->
                Trio(div, resolver, PathUtils.childPath(div.value(), index, path))
            }
        }

        @JvmStatic
        fun buildResolvedItems(
            owner: DivBinder,
            list: List<DivItem>,
            resolver: ExpressionResolver,
            path: StatePath
        ): ArrayList<Trio> {
            // Unlike buildItems, each child gets its own resolver, derived from the parent through
            // the item's source.
            return list.mapIndexedTo(ArrayList(list.size)) { index, item ->
                Trio(item.div, resolver.derive(item.source), PathUtils.childPath(item.div.value(), index, path))
            }
        }
    }
}
