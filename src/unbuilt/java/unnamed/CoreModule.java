package unnamed;

public abstract class CoreModule {

    public static final TX0 module = aY0.b(false, moduleScope -> declareSingleton((TX0) moduleScope), 1, null);

    public static final TX0 getModule() {
        return module;
    }

    /**
     * Registers ImageStore as a singleton built by createService. The same factory is handed to h
     * as well when e() is true.
     */
    public static final Z92 declareSingleton(TX0 $this$module) {
        Sd0 factory = (scope, parameters) -> createService((nI1) scope, (he1) parameters);
        pD0 kind = pD0.Singleton;
        uh definition = new uh(rI1.e.a(), fy1.b(ImageStore.class), (oV1) null, factory, kind, CB.k());
        SO1 instanceFactory = new SO1(definition);
        $this$module.f(instanceFactory);
        if ($this$module.e()) {
            $this$module.h(instanceFactory);
        }

        new wD0($this$module, instanceFactory);
        return Z92.a;
    }

    /**
     * Takes all three dependencies from the same scope, with no qualifier and no parameters.
     */
    public static final ImageStore createService(nI1 $this$single, he1 it) {
        return new ImageStoreImpl(hY0.b($this$single), (NetworkClient) $this$single.b(fy1.b(NetworkClient.class), (oV1) null, (he1) null), (ServerConfigurationProvider) $this$single.b(fy1.b(ServerConfigurationProvider.class), (oV1) null, (he1) null), (FactoryProvider) $this$single.b(fy1.b(FactoryProvider.class), (oV1) null, (he1) null));
    }
}
