// The rest of AdManager.java: library code that the first commit had merged into it and that can't
// compile here (its library is served nowhere, or only its internals were copied) and that no job
// calls. Kept, as the first commit had it, until it can join the file again.

// first commit, line 131
        setDefaults: {
            ConfigContainer container;
            try {
                jv1 builder = ConfigContainer.newBuilder();
                builder.c = new JSONObject(stringDefaults);
                container = builder.a();
            } catch (JSONException e) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                com.google.android.gms.internal.play_billing.c_2.q(null);
                break setDefaults;
            }
            remoteConfig.defaultConfigsCache.put(container).onSuccessTask(uiExecutor, new ValueContinuation(14));
        }
        ConfigFetchHandler fetchHandler = remoteConfig.fetchHandler;
        ConfigMetadata metadata = fetchHandler.metadata;
        long defaultFetchInterval = ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL;
        // The interval is read from the persisted metadata at this moment. It falls back to
        // DEFAULT_MINIMUM_FETCH_INTERVAL when none has been stored.
        long minimumFetchInterval = metadata.preferences.getLong("minimum_fetch_interval_in_seconds", defaultFetchInterval);
        // Copies the custom headers so that adding the fetch-type header leaves the handler's own
        // map unchanged.
        HashMap headers = new HashMap<>(fetchHandler.customHeaders);
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        ConfigTask cachedConfigs = fetchHandler.fetchedConfigsCache.get();
        FetchCallable fetchCallable = new FetchCallable(fetchHandler, minimumFetchInterval, headers);
        // Activation runs only after the fetch and the step before it succeed. The listener added
        // last runs on success or failure alike.
        cachedConfigs.continueWithTask(fetchHandler.executor, fetchCallable)
                .onSuccessTask(uiExecutor, new ResultContinuation(15))
                .onSuccessTask(executor, new ActivateListener(remoteConfig))
                .addOnCompleteListener(new CompleteListener(3, booleanAction));
