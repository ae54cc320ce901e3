/*
 * Loading stages, declared in order from GetMGInfo through LoadGame.
 */
package app.plugin.load;

/**
 * 加载阶段枚举
 */
public enum LoadStage {
	GetMGInfo,
	LoadCore,
	LoadPackage,
	LoadPlugin,
	LoadGame,
}
