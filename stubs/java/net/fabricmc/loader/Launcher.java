// Stand-in for the Fabric loader; also the real Mixin's service.
package net.fabricmc.loader;

import com.google.gson.Gson;
import java.io.*;
import java.util.*;
import net.fabricmc.api.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Launcher extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
    record Mod(List<String> mixins, Map<String, List<String>> entrypoints) {}

    static final ClassLoader PARENT = Launcher.class.getClassLoader();
    static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
    static IMixinTransformer transformer;

    public static void main(String[] args) throws Exception {
        Mod mod = new Gson().fromJson(new InputStreamReader(PARENT.getResourceAsStream("fabric.mod.json")), Mod.class);
        if (transformer == null) {
            MixinBootstrap.init();
            mod.mixins().forEach(Mixins::addConfiguration);
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            transformer = ((Launcher) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
        }
        ClassLoader game = new ClassLoader(PARENT) {
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                // Only net.minecraft. classes go through the Mixin transformer here; Fabric's own
                // class loader transforms mod classes as well.
                if (!name.startsWith("net.minecraft.")) return super.loadClass(name, resolve);
                byte[] bytes = transformer.transformClassBytes(name, name, bytes(name));
                return defineClass(name, bytes, 0, bytes.length);
            }
        };
        // Entrypoints are created through the parent loader and run before the game's main method,
        // whereas Fabric loads them with its own class loader and calls them from inside game
        // startup.
        for (String side : List.of("main", "client")) {
            for (String name : mod.entrypoints().get(side)) {
                Object entrypoint = Class.forName(name).getConstructor().newInstance();
                if (side.equals("main")) ((ModInitializer) entrypoint).onInitialize();
                else ((ClientModInitializer) entrypoint).onInitializeClient();
            }
        }
        game.loadClass("net.minecraft.client.main.Main").getMethod("main", String[].class).invoke(null, (Object) args);
    }

    static byte[] bytes(String className) {
        try (InputStream in = PARENT.getResourceAsStream(className.replace('.', '/') + ".class")) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public MixinEnvironment.Phase getInitialPhase() { return MixinEnvironment.Phase.DEFAULT; }
    public String getName() { return "Launcher"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return null; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return PARENT.getResourceAsStream(name); }
    public ClassNode getClassNode(String name) { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean transform) { return getClassNode(name, transform, 0); }

    public ClassNode getClassNode(String name, boolean transform, int flags) {
        ClassNode node = new ClassNode();
        new ClassReader(bytes(name)).accept(node, flags);
        return node;
    }

    public IPropertyKey resolveKey(String name) { return new IPropertyKey() {}; }
    public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    public <T> T getProperty(IPropertyKey key, T value) { return (T) PROPERTIES.getOrDefault(key, value); }
    public String getPropertyString(IPropertyKey key, String value) { return Objects.toString(PROPERTIES.get(key), value); }
}
