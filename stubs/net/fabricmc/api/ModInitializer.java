// Stand-in for the mod loader and its API (a host, not rebuilt here): the main entrypoint of a mod.
package net.fabricmc.api;

@FunctionalInterface
public interface ModInitializer {
  void onInitialize();
}
