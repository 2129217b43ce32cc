// Stand-in for the book-by-ISBN web API (BookApi.SEARCH_BY_ISBN), which can't be reached here.
// GET /v2/book/isbn/<isbn> answers the book's JSON from books.json (title, author, images,
// summary, author_intro, catalog, isbn13), or 404 for an ISBN the file doesn't hold.
// GET /images/cover.png serves a plain cover picture, so the books' image URLs stay on this machine.
const http = require('http');
const fs = require('fs');
const path = require('path');

const port = Number(process.env.BOOK_API_PORT || 8089);
const books = JSON.parse(fs.readFileSync(path.join(__dirname, 'books.json'), 'utf8'));
const cover = fs.readFileSync(path.join(__dirname, 'cover.png'));

http.createServer((req, res) => {
  const match = /^\/v2\/book\/isbn\/([0-9Xx-]+)$/.exec(req.url.split('?')[0]);
  if (req.method === 'GET' && match) {
    const isbn = match[1].replace(/-/g, '');
    const book = books.find((b) => b.isbn13 === isbn || b.isbn10 === isbn);
    if (book) {
      res.writeHead(200, { 'Content-Type': 'application/json; charset=utf-8' });
      res.end(JSON.stringify(book));
    } else {
      res.writeHead(404, { 'Content-Type': 'application/json; charset=utf-8' });
      res.end(JSON.stringify({ msg: 'book_not_found', code: 6000 }));
    }
  } else if (req.method === 'GET' && req.url === '/images/cover.png') {
    res.writeHead(200, { 'Content-Type': 'image/png' });
    res.end(cover);
  } else {
    res.writeHead(404);
    res.end();
  }
}).listen(port, '127.0.0.1', () => console.log(`Book API stand-in listening on http://127.0.0.1:${port}`));
