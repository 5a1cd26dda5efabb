// Stand-in for the Flutter plugin that asks for Android permissions.
package com.baseflow.permissionhandler

import io.flutter.embedding.engine.plugins.FlutterPlugin

/**
 * Attaches nothing and answers no calls, unlike the real plugin.
 */
class PermissionHandlerPlugin : FlutterPlugin
