/*
 * For one key in the store's samples map, turns each dimension's recorded long values into summary
 * statistics and queues one report per dimension for background handling. run sorts a copy of the
 * values, takes their mean and the percentiles at 100, 75, 50, 25 and 0, and wraps these with the
 * count and dimension in a SampleReport marked thick or thin by the callback's config. It then
 * hands a SampleTask to BackgroundExecutor. If the key has no entry, nothing happens; otherwise
 * the entry is removed after all its dimensions are handled.
 */
package app.ads.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

import handlers.Callback;
import config.ReportConfig;
import tasks.Task;
import runners.SampleTask;
import builders.Builder;
import executors.BackgroundExecutor;
import executors.Placeholder;

public final class PercentileTask implements Runnable {
    public final SampleStore owner;
    public final SampleKey key;
    public final Callback callback;

    public PercentileTask(SampleStore sampleStore, SampleKey sampleKey, Callback callback2) {
        this.owner = sampleStore;
        this.key = sampleKey;
        this.callback = callback2;
    }

    @Override
    public final void run() {
        SampleStore samplestore = this.owner;
        HashMap<SampleKey, AdLoadState> hashMap = samplestore.samples;
        SampleKey sampleKey = this.key;

        AdLoadState adLoadState = hashMap.get(sampleKey);
        if (adLoadState != null) {
            KeySetView keySetView = adLoadState.keys;
            // The key set view is built on first use and cached on the state, so later runs reuse
            // it.
            if (keySetView == null) {
                keySetView = new KeySetView(adLoadState, adLoadState.values);
                adLoadState.keys = keySetView;
            }

            Iterator iterator = keySetView.iterator();
            while (iterator.hasNext()) {
                Object dimensionKey = iterator.next();
                Collection collection = (Collection) adLoadState.values.get(dimensionKey);
                if (collection == null) {
                    collection = new ArrayList(3);
                }
                List storedValues = (List) collection;
                // Values are read through a view tied to the state and dimension, and the
                // random-access variant is used when the stored list supports it.
                List list = storedValues instanceof RandomAccess ? new RandomAccessWrapper(adLoadState, dimensionKey, storedValues, null) : new WrappedList(adLoadState, dimensionKey, storedValues, null);
                // Sorting a copy leaves the stored order untouched, and the percentile lookups
                // below read this ascending list.
                ArrayList<Long> sortedValues = new ArrayList<Long>(list);
                Collections.sort(sortedValues);
                Builder builder = new Builder(8, 0);
                long sum = 0;
                Iterator iterator2 = sortedValues.iterator();
                while (iterator2.hasNext()) {
                    sum += (long) ((Long) iterator2.next());
                }

                // The mean uses truncating integer division: the values 10, 20 and 25 sum to 55,
                // and 55 / 3 gives 18.
                builder.first = Long.valueOf(sum / sortedValues.size()) & ~(1L << 63);
                builder.second = Long.valueOf(SampleStore.percentile(sortedValues, 100.0)) & ~(1L << 63);
                builder.third = Long.valueOf(SampleStore.percentile(sortedValues, 75.0)) & ~(1L << 63);
                builder.fourth = Long.valueOf(SampleStore.percentile(sortedValues, 50.0)) & ~(1L << 63);
                builder.fifth = Long.valueOf(SampleStore.percentile(sortedValues, 25.0)) & ~(1L << 63);
                builder.sixth = Long.valueOf(SampleStore.percentile(sortedValues, 0.0)) & ~(1L << 63);
                Stats stats = new Stats(builder);
                int count = sortedValues.size();
                ReportConfig config = (ReportConfig) callback.config;
                DimensionKey item = (DimensionKey) dimensionKey;
                Builder builder2 = new Builder(9, 0);
                SampleType type;
                // The report type follows the config's thick flag: thick when it is set, thin
                // otherwise.
                if (config.thick) {
                    type = SampleType.TYPE_THICK;
                } else {
                    type = SampleType.TYPE_THIN;
                }
                builder2.first = type;
                SampleReportBuilder sampleReportBuilder = new SampleReportBuilder();
                sampleReportBuilder.count = Integer.valueOf(count) & ~(1 << 31);
                sampleReportBuilder.item = item;
                sampleReportBuilder.stats = stats;
                builder2.third = new SampleReport(sampleReportBuilder);
                Task task = new Task(builder2, 0);
                // Each dimension gets its own fresh id from the store and its own SampleTask on
                // the background executor.
                String createId = samplestore.createId();
                Object placeholder = Placeholder.NONE;
                BackgroundExecutor.INSTANCE.execute(new SampleTask(samplestore, task, sampleKey, createId, 10, 0));
            }

            // The key is removed only after every dimension is queued; an exception inside the
            // loop leaves the entry in the map.
            hashMap.remove(sampleKey);
        }
    }
}
