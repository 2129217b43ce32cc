// The book-exchange app's backend: Parse Server on PostgreSQL (DATABASE_URI, which
// scripts/backend.sh sets), with the app's own appId and clientKey (App.java).
const express = require('express');
const { ParseServer } = require('parse-server');
const FSFilesAdapter = require('@parse/fs-files-adapter');

const server = new ParseServer({
  databaseURI: process.env.DATABASE_URI,
  appId: 'YOUR_PARSE_APPLICATION_ID',
  clientKey: 'YOUR_PARSE_CLIENT_KEY',
  masterKey: 'bookexchange-master-key',
  serverURL: 'http://127.0.0.1:1337/parse',
  // The app creates its classes (Book, Message, Feedback) from the client.
  allowClientClassCreation: true,
  filesAdapter: new FSFilesAdapter(),
});

(async () => {
  await server.start();
  const app = express();
  app.use('/parse', server.app);
  app.listen(1337, '127.0.0.1', () => console.log('Parse Server listening on http://127.0.0.1:1337/parse'));
})();
